package com.brarivo.diandiancaidan.mvp.moudle;

/**
 * MVP Moudle层接口
 * Moudle层专门用于对数据进行操作，如通过网络请求数据返回等等
 * Moudle层不实现具体业务，只是对数据的操作。
 *
 */

public interface SubmitOrderPrintMoudle {
    /**
     * 声明方法方法
     * 在本Moudle层中主要是通过网络请求获取数据
     */
    void print(int id,int type);

    void onDestroy();

    /**
     * MVP Moudle层接口
     * Moudle层专门用于对数据进行操作，如通过网络请求数据返回等等
     * Moudle层不实现具体业务，只是对数据的操作。
     *
     * 将Presenter与Moudle关联起来
     * 即声明接口来回调Moudle请求的结果
     * Moudle层主动发起请求，Moudle层完成请求后通过Listener接口方法回调Presenter实现类 返回请求结果
     */
    interface onSubmiyOrderPrintListener {

        /**
         * Both outcomes carry only a message string; there is no result bean to inspect.
         */
        void printSuccess(String message);

        void printFail(String message);
    }

}
