// Stand-in for the Meiqia chat SDK's Glide image loader. Not the real SDK: the stand-in chat
// screen shows no images, so this class is only the argument MQConfig.init takes.
package com.meiqia.meiqiasdk.glideimageloader;

public class GlideImageloader {
}
