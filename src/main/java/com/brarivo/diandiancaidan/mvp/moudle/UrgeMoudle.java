package com.brarivo.diandiancaidan.mvp.moudle;

/**
 * MVP Moudle层接口
 * Moudle层专门用于对数据进行操作，如通过网络请求数据返回等等
 * Moudle层不实现具体业务，只是对数据的操作。
 *
 */

public interface UrgeMoudle {
    /**
     * 声明方法方法
     * 在本Moudle层中主要是通过网络请求获取数据
     */
    void onUrge(int type, int ordelid, int shopid);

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
    interface onUrgeListener {

        /**
         * Success also delivers a plain string rather than a bean.
         */
        void onUrgeSuccess(String mBean);

        void onUrgeFail(String message);
    }

}
