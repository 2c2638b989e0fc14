package com.brarivo.diandiancaidan.bean;

import java.io.Serializable;

/**
 * Value type of an unused map in TPayAdapter. It carries no data.
 */
public class ExceptionBean implements Serializable {

}
