/*
 * Downloads one URL into a local file on a background thread that starts as soon as the object is
 * constructed. If the file already exists, the download resumes from its length using an HTTP
 * Range header. Progress percentages, completion and errors are posted through a main-looper
 * Handler, so each DownloadListener call runs on the main thread.
 */
package app.config2;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import constants.ResourceConstants;
import replan.ReplanFlags;
import replan.edit_line.TimingConstants;
import replan.edit_line.ExtensionSettings;

//用于下载文件并实时回调下载进度
public class FileDownloader {
    private String url;//下载地址
    private String filePath;//存储文件地址
    private FileDownloader.DownloadListener listener;
    /**
     * Set to 5000 ms by the constructor and used as both the connect timeout and the read timeout.
     */
    private int timeoutMs;//请求超时
    /**
     * Listener callbacks are posted through this handler, so they never run on the download
     * thread.
     */
    private Handler handler;

    private long randomDelay = Math.round(Math.random() * 1500) + 500;
    private int attemptCount = 0;
    private String baseUrl = ResourceConstants.rootDir;
    private int bufferSize = TimingConstants.codeD;
    private String helmetTag = "Helmet";
    private String interactiveMode = "Interactive";
    private int priority = BuildConfig.lang;
    private String nameTag = ExtensionSettings.baseTag;
    private int retryDelay = ReplanFlags.revision;

    //initialize
    public FileDownloader(String url, String filePath, FileDownloader.DownloadListener listener) {
        this.url = url;//资源的 url 地址
        this.filePath = filePath;//链接缓存到本地的地址
        this.listener = listener;//下载进度监听器
        this.timeoutMs = 5000;
        this.handler = new Handler(Looper.getMainLooper());//主线程handler
        // Called last so that url, filePath, listener, timeout and handler are all assigned before
        // the download thread reads them.
        this.startThread();
    }

    //发起下载（自动开启线程）
    public static void launch(String url, String filePath, FileDownloader.DownloadListener listener) {
        // The instance is not kept here, but the started thread's lambda holds it until
        // runDownload returns.
        new FileDownloader(url, filePath, listener);
    }

    private void notifyProgress(int progress) {
        this.listener.onProgress(progress);
    }

    private void notifySuccess() {
        this.listener.onComplete(this.filePath);
    }

    /**
     * Calls the same onComplete(filePath) as notifySuccess, so the listener sees the 416 case as
     * an ordinary finish.
     */
    private void notifyFinished() {
        this.listener.onComplete(this.filePath);
    }

    private void notifyError(Exception e) {
        this.listener.onError(e);
    }

    //在子线程中发送请求
    private void runDownload() {
        HttpURLConnection conn = null;//Http连接
        BufferedInputStream inputStream = null;//输入流
        FileOutputStream outputStream = null;//文件写出流

        try {
            conn = (HttpURLConnection) (new URL(this.url)).openConnection();//初始一个Http连接，从url
            conn.setRequestMethod("GET");//设置http请求
            conn.setConnectTimeout(this.timeoutMs);//设置超时
            conn.setReadTimeout(this.timeoutMs);//设置接收超时
            File file = new File(this.filePath);//缓存文件存放路径
            long downloaded = 0L;//已下载字节数
            if (file.exists()) {//如果存在
                downloaded = file.length();
                // For example, 3000 bytes already on disk sends "bytes=3000-", which asks the
                // server for the rest.
                conn.setRequestProperty("Range", "bytes=" + downloaded + "-"); //设置断点续传
            } else {
                // A new empty file keeps downloaded at 0, so no Range header is sent.
                file.createNewFile();//如果文件不存在，创建之
            }

            conn.connect();//连接
            int responseCode = conn.getResponseCode();//获取响应码
            if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {//状态为可以传输部分内容 || 请求成功
                // A 200 answers the whole file, not the range: it is written again from the start.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    downloaded = 0L;
                }
                // With a 206, 7000 bytes of content and 3000 saved, total is 10000.
                // getContentLength returns -1 when the length is unknown.
                long total = conn.getContentLength() + downloaded;//文件实际大小
                // With nothing saved, an unknown length makes total negative, and the download
                // fails through the catch below.
                if (total < 0L) {//文件大小
                    throw new Exception("apparelends file with 404");
                }

                inputStream = new BufferedInputStream(conn.getInputStream());//请求输入流
                if (file.exists()) {//文件已存在
                    // The file is appended to only when a 206 arrives with saved bytes. After a
                    // 200, downloaded is 0 and the file is overwritten.
                    outputStream = new FileOutputStream(file, downloaded > 0L);//导出内容流  (if downloaded>0,append，否则创建新的)
                } else {
                    outputStream = new FileOutputStream(file);//output setting
                }

                byte[] buffer = new byte[4096];//缓冲区
                int percent = 0;
                int len;

                while ((len = inputStream.read(buffer)) != -1) {//循环读取并写入文件
                    outputStream.write(buffer, 0, len);
                    downloaded += len;
                    // For example, 5000 of 10000 bytes gives 50. Integer division rounds down, so
                    // the value reaches 100 only at the last byte.
                    int p = (int) (downloaded * 100L / total);//计算进度百分比
                    // The listener gets a post only when the whole percent changes, and 0 is never
                    // reported because percent starts at 0.
                    if (percent != p) {//如果进度有变化
                        percent = p;
                        this.handler.post(() -> {
                            this.notifyProgress(p);
                        });//更新下载进度到主线程 notifyProgress( p ),以p为参数传递
                    }
                }

                this.handler.post(() -> {
                    this.notifySuccess();
                });
            } else if (responseCode == 416 && downloaded > 0L) {//请求范围无效且本地已有内容，视为已下载完成
                this.handler.post(() -> {
                    this.notifyFinished();//通知下载完成
                });
            } else {//默认
                throw new IOException("Server returned response code: " + responseCode);
            }
        } catch (Exception e) {
            this.handler.post(() -> {
                this.notifyError(e);//如果发生异常，通知错误监听器。
            });
            // The finally block still runs after this return and closes the streams and the
            // connection.
            return;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();//关闭
                }

                if (outputStream != null) {
                    outputStream.close();
                }

                if (conn != null) {
                    conn.disconnect();//断开连接
                }
            } catch (IOException ignored) {
            }

        }

    }

    //子线程启动声明
    private void startThread() {
        // Each download gets its own plain Thread, not a pooled one.
        new Thread(() -> {//run: 下载线程
            runDownload();//执行文件下载操作。
        }).start();//start thread
    }

    /**
     * Each of the three methods is invoked on the main thread through the handler.
     */
    public interface DownloadListener {
        void onProgress(int progress);

        void onComplete(String path);//下载完成，传回文件路径

        void onError(Exception e);
    }
}
