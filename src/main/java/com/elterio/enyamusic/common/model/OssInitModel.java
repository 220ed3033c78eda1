/*
 * Object-storage session settings: expiry, key id, key secret, token, endpoint and bucket strings,
 * three of which start with preset defaults.
 */
package com.elterio.enyamusic.common.model;

public class OssInitModel {

    public long expire;

    public String accessKeyId;

    public String accessKeySecret;

    public String securityToken;

    public String endpoint;

    public String linkPrefix;

    public String endPointUrl = "http://oss-cn-shenzhen.aliyuncs.com";

    public String bucketUrl = "https://demo-bucket.oss.example";

    public String bucketName = "demo-bucket";

    public String bucket;

}
