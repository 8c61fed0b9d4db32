/*
 * Holds one int, set in the constructor, read through its public field.
 */
package com.telvadex.xuekaoqiang.fragments.event;

/**
 * 类说明：主页底部标签切换事件，position 为选中的标签位置
 */
public class MainTabSelectedEvent {
    public int position;

    public MainTabSelectedEvent(int position) {
        this.position = position;
    }
}
