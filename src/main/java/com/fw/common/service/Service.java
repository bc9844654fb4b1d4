package com.fw.common.service;

/**
 * 公用服务类接口
 *
 */
public interface Service {

}
