/*
 * Integer codes that identify handler messages; the interface holds only constants and no methods.
 */
package com.brarivo.diandiancaidan.listener;

/**
 * 消息处理机载体
 */
public interface MainHandlerConstant {

    int UI_CHANGE_INPUT_TEXT_SELECTION = 1;
    int UI_CHANGE_SYNTHES_TEXT_SELECTION = 2;
    int PRINT = 0;

    int INIT_SUCCESS = 2;
}
