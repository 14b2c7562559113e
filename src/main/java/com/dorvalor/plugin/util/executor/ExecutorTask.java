/*
 * Base runnable whose run only delegates to doTask, so subclasses put their work in doTask. It
 * also carries a create time set through setCreateTime.
 */
package com.dorvalor.plugin.util.executor;

public abstract class ExecutorTask implements Runnable {
    private int createTime;

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    @Override
    public void run() {
        doTask();
    }

    public abstract void doTask();
}
