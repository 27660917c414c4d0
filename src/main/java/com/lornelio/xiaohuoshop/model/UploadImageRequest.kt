/*
 * Uploads one file with the same upload helper as the avatar request, but to the general file
 * endpoint.
 */
package com.lornelio.xiaohuoshop.model

import com.example.common.bean.HttpResult
import com.example.common.net.ServiceCreators
import java.io.File
import java.util.TreeMap

/**
 * 上传图片
 */
suspend fun UserModel.uploadImageRequest(file: File): HttpResult<TreeMap<String, String>> {
    return ServiceCreators.service.uploadFile(upload(file))
}
