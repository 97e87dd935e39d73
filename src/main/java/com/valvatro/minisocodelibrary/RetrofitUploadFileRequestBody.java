package com.valvatro.minisocodelibrary;

import com.valvatro.minisocodelibrary.controller.NetworkUploadFileConnectCallback;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Retrofit上传文件，带进度条回调的 RequestBody
 */
public class RetrofitUploadFileRequestBody extends RequestBody {

    //实际的待包装请求体
    private RequestBody mDelegate;
    //包装完成的BufferedSink
    private BufferedSink mBufferedSink;
    //进度回调接口
    private NetworkUploadFileConnectCallback mCallback;

    private String type;
    /**
     * These counters are reset each time this body is written.
     */
    private long totalLength = 0L;
    private long currentLength = 0L;

    public RetrofitUploadFileRequestBody(RequestBody requestBody, NetworkUploadFileConnectCallback callback, String type) {
        mDelegate = requestBody;
        mCallback = callback;
        this.type = type;
    }

    //重写调用实际的响应体的contentLength
    @Override
    public long contentLength() throws IOException {
        return mDelegate.contentLength();
    }

    //重写调用实际的响应体的contentType
    @Override
    public MediaType contentType() {
        return mDelegate.contentType();
    }

    //重写进行写入
    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try {
            if (sink instanceof Buffer) {
                //目标为内存 Buffer 时直接写入，不统计进度
                mDelegate.writeTo(sink);
                return;
            }

            // The wrapper is built for each call, so every write goes through the sink given.
            totalLength = 0L;
            currentLength = 0L;
            //包装完成的BufferedSink，使用装饰者模式
            mBufferedSink = Okio.buffer(wrapSink(sink));

            mDelegate.writeTo(mBufferedSink);
            //必须调用flush，否则最后一部分数据可能不会被写入
            mBufferedSink.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // Passed on, so the client fails the upload instead of sending a cut-off body.
            throw e;
        }

    }

    /**
     * 写入，回调进度接口
     *
     * @param sink Sink
     * @return Sink
     */
    private Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is read lazily on the first write and read again on every write while
                // contentLength() keeps returning 0.
                if (totalLength == 0)
                    totalLength = contentLength();
                //增加当前写入的字节数
                currentLength += byteCount;
                //回调
                if (currentLength < totalLength) {
                    mCallback.updateUploadState(type, totalLength, currentLength);
                }

            }
        };
    }
}
