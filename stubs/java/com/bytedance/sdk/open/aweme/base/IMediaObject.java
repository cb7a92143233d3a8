// Stand-in for the DouYin open SDK (com.bytedance.sdk.open), which no registry serves:
// something a share can carry.
package com.bytedance.sdk.open.aweme.base;

public interface IMediaObject {
}
