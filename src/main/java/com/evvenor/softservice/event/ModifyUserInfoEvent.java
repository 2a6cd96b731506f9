package com.evvenor.softservice.event;

/**
 * 用户信息修改成功后发出
 */
public class ModifyUserInfoEvent {
}
