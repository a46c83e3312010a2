package com.ralmelio.edrmd.event;

/**
 * EventBus 事件：支付完成，首页刷新。
 */
public class MessageWrap {
}
