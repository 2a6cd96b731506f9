/*
 * Empty class with no fields or methods, so it holds no data.
 */
package com.evvenor.softservice.bean.task;

public class DailyInfo {
}
