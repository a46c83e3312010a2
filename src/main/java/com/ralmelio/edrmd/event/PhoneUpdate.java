package com.ralmelio.edrmd.event;

/**
 * EventBus 事件：绑定的手机号已修改。
 */
public class PhoneUpdate {
}
