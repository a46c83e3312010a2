package com.ralmelio.edrmd.event;

/**
 * EventBus 事件：网络连接发生变化。
 */
public class NetworkChangeEvent {
}
