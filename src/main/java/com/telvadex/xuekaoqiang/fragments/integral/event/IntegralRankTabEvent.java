/*
 * Holds one ranking tab number: setPositon stores it, getPositon returns it unchanged, and it
 * reads 0 until set.
 */
package com.telvadex.xuekaoqiang.fragments.integral.event;

/**
 * 类说明：积分排名标签切换事件，1 为企业排名，2 为城市排名
 */
public class IntegralRankTabEvent {
    private int positon;

    public void setPositon(int positon) {
        this.positon = positon;
    }

    public int getPositon() {
        return positon;
    }
}
