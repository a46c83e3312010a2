package com.ralmelio.edrmd.base;

/**
 * Returning false lets the back press go on to the next handler.
 */
public interface FragmentBackHandler {
    /**
     * Fragment 返回键事件
     *
     * @return 如果Fragment 消费了返回键事件, 则返回true.
     *
     */
    boolean onBackPressed();
}
