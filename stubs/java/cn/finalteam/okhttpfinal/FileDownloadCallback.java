/* Stand-in for the okhttpfinal library (cn.finalteam:okhttpfinal, not served here): hears one file
 * download on the main thread. Every method does nothing unless overridden. */
package cn.finalteam.okhttpfinal;

public class FileDownloadCallback {

    /** The download is about to start. */
    public void onStart() {
    }

    /** progress: 0..100 percent (0 while the length is unknown); networkSpeed: bytes per second. */
    public void onProgress(int progress, long networkSpeed) {
    }

    /** The download failed; no file was left at the target. */
    public void onFailure() {
    }

    /** The whole file is at the target. */
    public void onDone() {
    }
}
