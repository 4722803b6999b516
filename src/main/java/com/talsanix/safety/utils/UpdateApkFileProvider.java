/*
 * Empty FileProvider subclass, giving androidx FileProvider behaviour under its own class name.
 */
package com.talsanix.safety.utils;

import androidx.core.content.FileProvider;

public class UpdateApkFileProvider extends FileProvider {
}
