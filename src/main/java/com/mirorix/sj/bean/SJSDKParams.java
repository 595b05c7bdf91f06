package com.mirorix.sj.bean;

/**
 * The SDK's parameters, handed to the channel plugins.
 */
public class SJSDKParams {
}
