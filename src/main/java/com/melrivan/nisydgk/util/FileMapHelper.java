/*
 * Gathers image files as multipart bodies keyed by field name plus file name, for use as a PartMap
 * argument. Putting the same key and file name twice replaces the earlier entry.
 */
package com.melrivan.nisydgk.util;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装上传文件的 @PartMap 参数
 */
public class FileMapHelper {
    private Map<String, RequestBody> map = new HashMap<>();

    /**
     * 添加一张图片，key 为表单字段名
     */
    public void putSinglePic(String key, File file) {
        // key 中带上文件名，服务端才会按文件接收
        map.put(key + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
    }

    public Map<String, RequestBody> getMap() {
        return map;
    }
}
