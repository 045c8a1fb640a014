package com.garvevo.config;

/**
 * 公共方法类。与 com.garvevo.ui.common.method.CommonMethod 是同一个类，方法都在那里。
 */
public class CommonMethod extends com.garvevo.ui.common.method.CommonMethod {
}
