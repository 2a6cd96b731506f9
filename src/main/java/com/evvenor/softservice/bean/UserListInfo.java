/*
 * Response type whose body is a paged list of users, each entry a UserInfo.ObjBean.
 */
package com.evvenor.softservice.bean;

public class UserListInfo extends ResBean<PageBean<UserInfo.ObjBean>> {
}
