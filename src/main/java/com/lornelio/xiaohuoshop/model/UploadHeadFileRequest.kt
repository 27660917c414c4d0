/*
 * Uploads one file as the user avatar through the shared upload helper; the reply carries a
 * string-keyed map.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.io.File
import java.util.TreeMap

/**
 * 上传图片-用户头像
 */
suspend fun UserModel.uploadHeadFileRequest(file: File): HttpResult<TreeMap<String, String>> {
    return ServiceCreators.service.uploadHeadFile(upload(file))
}
