package com.ixlevia.dss.common.server.schedule;

/**
 * 任务线调度接口
 */
public interface IThreadSchedule {

    public void threadExec();

    /**
     * The flag is passed through unchanged; what reloading means is left to each implementation.
     */
    public void stopAll(boolean bReloadXML);
}
