package com.evvenor.softservice.base;

/**
 * 所有界面回调接口的父接口
 */
public interface IBaseView {
}
