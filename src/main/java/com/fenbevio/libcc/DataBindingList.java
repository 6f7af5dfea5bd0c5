package com.fenbevio.libcc;

/**
 * 个体绑定信息（压缩与解析均返回空结果）
 */
public class DataBindingList
{
}
