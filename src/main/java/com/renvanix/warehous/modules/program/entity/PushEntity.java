package com.renvanix.warehous.modules.program.entity;

import com.renvanix.warehous.entity.PushProgramEntity;

/**
 * 推送消息(program), 可随 Intent 传递
 */
public class PushEntity extends PushProgramEntity {
}
