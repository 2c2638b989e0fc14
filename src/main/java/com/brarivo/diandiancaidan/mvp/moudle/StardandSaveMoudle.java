package com.brarivo.diandiancaidan.mvp.moudle;

/**
 * MVP Moudle层接口
 * Moudle层专门用于对数据进行操作，如通过网络请求数据返回等等
 * Moudle层不实现具体业务，只是对数据的操作。
 *
 */

public interface StardandSaveMoudle {
    /**
     * 声明方法方法
     * 在本Moudle层中主要是通过网络请求获取数据
     */
    void onStardandSave(String arry, String arry1, int id);

    void onDestroy();

    /**
     * Reports through the same onStardandSaveListener as onStardandSave, so the listener cannot
     * tell which call finished.
     */
    void onAddProsSave(String arry, String first, int secondid);

    /**
     * MVP Moudle层接口
     * Moudle层专门用于对数据进行操作，如通过网络请求数据返回等等
     * Moudle层不实现具体业务，只是对数据的操作。
     *
     * 将Presenter与Moudle关联起来
     * 即声明接口来回调Moudle请求的结果
     * Moudle层主动发起请求，Moudle层完成请求后通过Listener接口方法回调Presenter实现类 返回请求结果
     */
    interface onStardandSaveListener {


        void onSaveFail(String message);

        /**
         * Success carries no data, only the fact that the save went through.
         */
        void onSaveSuccess();
    }

}
