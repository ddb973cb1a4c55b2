package com.example.base_library;

import com.example.base_library.handle.IHandleMessage;

/**
 * <p>拍照基类</p>
 */
@Deprecated
public abstract class BasePhotoActivity extends BaseTakePhotoActivity implements IHandleMessage {
}
