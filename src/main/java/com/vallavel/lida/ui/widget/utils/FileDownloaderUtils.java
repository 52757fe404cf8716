/*
 * Downloads a zipped web bundle with FileDownloader, unpacks it beside the archive, and saves its
 * version, status, sid and a file: URL to index.html in SpUtils. The keys are WEI_ keys for type
 * "1" and SHOP_ keys for any other type. isUpdata compares the stored version with the entity's
 * version and calls startDownload when none is stored or they differ. The listener's blockComplete
 * then hands the file to unZipFile, which writes entries through getRealFileName, skips those
 * isInsideDir places outside the target, stores the keys and deletes the archive.
 */
package com.vallavel.lida.ui.widget.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vallavel.lida.ui.mvp.model.webZipEntity;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tellelia.utils.SpUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Singleton whose fields hold the state of the latest isUpdata call. Each download callback reads
 * a copy of these fields taken when its download started.
 */
public class FileDownloaderUtils {
    int  singleTaskId=0;
    String TAG="--shy--";
    String fileName;
    String saveZipFilePath;
    String downloadUrl;
    BaseDownloadTask singleTask;
    /**
     * getInstance creates this when it is null and otherwise returns it as is.
     */
    public static FileDownloaderUtils fileDownloaderUtils;
    public static FileDownloaderUtils getInstance(){
        if(fileDownloaderUtils==null){
            fileDownloaderUtils=new FileDownloaderUtils();
        }
        return fileDownloaderUtils;
    }
    /**
    *@Description 申明一个实体
    */
    private webZipEntity bean=null;
    private void startDownload(Context context,String type) {
        // The listener reads bean and saveZipFilePath from this copy. So if isUpdata runs for type
        // "1" and then "2" before the first download ends, the first archive is still unpacked
        // into MyFolder with its own entity.
        final FileDownloaderUtils snapshot=new FileDownloaderUtils();
        snapshot.bean=bean;
        snapshot.saveZipFilePath=saveZipFilePath;
        // setPath with true treats saveZipFilePath as a directory and lets the downloader choose
        // the file name, which is why blockComplete reads it back from task.getFilename().
        singleTask = FileDownloader.getImpl()
                .create(downloadUrl)
                .setPath(saveZipFilePath,true)
                .setCallbackProgressTimes(300)//通知300次
                .setMinIntervalUpdateSpeed(400)//回调间隔时长
                .setListener(new FileDownloadSampleListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // percent is a fraction, not a percentage: 512 of 2048 bytes logs 0.25.
                        // The 1.0 factor forces double division, so a zero totalBytes logs NaN or
                        // Infinity instead of throwing.
                        Log.e(TAG,"----->progress taskId:"+task.getId()
                                +",soFarBytes:"+soFarBytes
                                +",totalBytes:"+totalBytes
                                +",percent:"+(soFarBytes*1.0/(totalBytes))
                                +",speed:"+task.getSpeed());
                        super.progress(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Log.e(TAG,"---------->completed taskId:"+task.getId()
                                +",isReuse:"+task.isReusedOldFile()

                        );
                        super.completed(task);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        Log.e(TAG,"--------->error taskId:"+task.getId()+",e:"+e.getLocalizedMessage());

                        super.error(task, e);
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        Log.e(TAG,"----------->blockComplete taskId:"+task.getId()
                                +",filePath:"+task.getPath()
                                +",fileName:"+task.getFilename()
                                +",speed:"+task.getSpeed()
                                +",isReuse:"+task.isReusedOldFile()
                        );
                        // Extraction runs here, before super.blockComplete. The archive path is
                        // the snapshot's directory joined with the name the downloader chose.
                        fileName=task.getFilename();
                        snapshot.fileName=task.getFilename();
                        snapshot.unZipFile(context,type,new File(snapshot.saveZipFilePath+File.separator+snapshot.fileName), snapshot.saveZipFilePath);
                        super.blockComplete(task);
                    }
                });

        singleTaskId=singleTask.start();
    }

    /**
     * Called on the snapshot, so saveZipFilePath and bean below are that copy's; type picks the
     * key set, and file is the downloaded archive.
     */
    private void unZipFile(Context context,String type,File file,String outputDirectory) {
        /**
         1.创建zip的附属类
         2.根据路径找到文件
         3.进行解压操作
         4.释放流资源
         5.删除此文件：避免重复解压
         */
        ZipFile zipFile=null;
        try {
            zipFile=new ZipFile(file);

            Enumeration<?> zList=zipFile.entries();
            ZipEntry ze=null;
            byte[] buf=new byte[1024];
            while(zList.hasMoreElements()){
                //从集合中得到一个ZipEntry
                ze=(ZipEntry)zList.nextElement();
                //这里进行判断是文件还是文件夹
                if(ze.isDirectory()){
                    String dirstr = outputDirectory + File.separator + ze.getName();
                    // Reinterprets the name's ISO-8859-1 bytes as GB2312. mkdir creates only the
                    // last level, so a directory whose parent does not yet exist is not made here.
                    dirstr = new String(dirstr.getBytes("8859_1"), "GB2312"); //这里获取文件名乱码的情况(中文解压后显示乱码？)
                    File f=new File(dirstr);
                    // Entries resolving outside outputDirectory, such as "../x", are skipped
                    // rather than created.
                    if(!isInsideDir(outputDirectory, f)){
                        continue;
                    }
                    f.mkdir();
                    continue;
                }
                // getRealFileName also creates the entry's parent directories, so the
                // FileOutputStream below can open the file.
                File outFile=getRealFileName(outputDirectory, ze.getName());
                if(!isInsideDir(outputDirectory, outFile)){
                    continue;
                }
                OutputStream os=new BufferedOutputStream(new FileOutputStream(outFile));
                InputStream is=null;
                try {
                Log.e(TAG,"---->getRealFileName(folderPath,ze.getName()): "  +getRealFileName(outputDirectory, ze.getName()).getPath()
                + "  name:"+ getRealFileName(outputDirectory, ze.getName()).getName());
                //先得到zip文件的输入流
                is=new BufferedInputStream(zipFile.getInputStream(ze));
                // Copies in 1024-byte chunks; read returns -1 at the end of the entry, and readLen
                // may be shorter than the buffer on the last chunk.
                int readLen=0;
                //如果读取的长度没有达到文件的尽头的话
                while((readLen=is.read(buf,0,1024))!=-1){
                    //写到文件中
                    os.write(buf,0,readLen);
                }
                } finally {
                    //关流顺序，先打开的后关闭
                    try {
                        if(is!=null){ is.close(); }
                    } finally {
                        os.close();
                    }
                }
            }
            zipFile.close();
            Log.e(TAG,"解压完成--开始跳转");
            // For directory /root/horizon/MyFolder and condition a=1 this gives
            // file:/root/horizon/MyFolder/dist/index.html?a=1, so the archive must hold
            // dist/index.html.
            String url="file:"+saveZipFilePath+File.separator+"dist/index.html?"+bean.condition;
            // These keys are written only when every entry copied without an IOException; the
            // stored version is what isUpdata compares next time.
            if(type.equals("1")){
                SpUtils.put("WEI_VERSION",bean.version);
                SpUtils.put("WEI_STATUS",bean.status);
                SpUtils.put("WEI_SID",bean.sid);
                SpUtils.put("WEI_DOWNURL",url);
            }else{
                SpUtils.put("SHOP_VERSION",bean.version);
                SpUtils.put("SHOP_STATUS",bean.status);
                SpUtils.put("SHOP_SID",bean.sid);
                SpUtils.put("SHOP_DOWNURL",url);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(zipFile!=null){
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The archive is removed after extraction and after an IOException alike; deleteDir on a
        // plain file just deletes it.
        File unFile=file;//要删除的文件夹的所在位置----zip压缩文件
        deleteDir(unFile);
    }
    /**
     * Compares canonical paths, which resolves ".." and symbolic links. The separator suffix stops
     * a longer sibling from matching: base /a/MyFolder does not contain /a/MyFolder1/x. An
     * IOException counts as outside.
     */
    private boolean isInsideDir(String baseDir, File target) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String path = target.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }
    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory;
     * a missing file returns at once.
     */
    public   void deleteDir(File file){
        if(!file.exists())
        {  return; }
        if(file.isDirectory())
        { File[] files=file.listFiles();
            if(files==null||files.length==0){
                file.delete();
            }
            for(int i=0;i<files.length;i++)
            { deleteDir(files[i]); }
        }
        file.delete();
    }
    /**
    *@Description zip解压缩使用方式
    *使用:调用getRealFileName(path,zipEntry.getName())得到一个File文件，用File文件，建立流对象，解析字节
    *       例如:--》outputStream =
    *               new BufferedOutputStream(new FileOutputStream(getRealFileName(folderPath, zipEntry.getName())));
    */
    public  File getRealFileName(String baseDir, String absFileName) {
        // Every segment but the last becomes a directory: base /d with dist/js/app.js creates
        // /d/dist/js and returns /d/dist/js/app.js. A name of "/" splits into no segments and
        // returns the base itself.
        String[] dirs = absFileName.split("/");//zip内条目的路径
        File ret = new File(baseDir);
        if (dirs.length > 0) {
            for (int i = 0; i < dirs.length - 1; i++) {
                String dir=dirs[i];
                try {
                    dir = new String(dirs[i].getBytes("8859_1"), "GB2312");//处理乱码问题
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                ret = new File(ret,dir);
            }
            // Parents are made only when they resolve inside baseDir, so ../x/y.txt creates
            // nothing and unZipFile then skips it.
            if(!ret.exists() && isInsideDir(baseDir, ret)){//如果文件在不存在的情况下，则创建一个
                ret.mkdirs();
            }
            String dir=dirs[dirs.length-1];
            try {
                dir = new String(dirs[dirs.length-1].getBytes("8859_1"), "GB2312");//处理乱码
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            ret = new File(ret, dir);//新建文件在这儿
            return ret;
        }
        return ret;
    }
    /**
     * 判断设备是否更新并进行相关操作
     *
     */
    public void isUpdata(Context context,webZipEntity bean,String type){
            // Set before the version check, so the entity is replaced even when nothing is
            // downloaded.
            this.bean=bean;
        String lastuUrl=null;
            if(type.equals("1")){
                lastuUrl=SpUtils.get("WEI_VERSION");
            }else{
                lastuUrl=SpUtils.get("SHOP_VERSION");
            }
        // No stored version starts the download at once. The target is MyFolder for type "1" and
        // MyFolder1 otherwise, under the downloader's default root.
        if(TextUtils.isEmpty(lastuUrl)){
            this.downloadUrl=bean.affix;
            if(type.equals("1")){
                this.saveZipFilePath= FileDownloadUtils.getDefaultSaveRootPath() + File.separator+"horizon"+File.separator+"MyFolder";
            }else{
                this.saveZipFilePath= FileDownloadUtils.getDefaultSaveRootPath() + File.separator+"horizon"+File.separator+"MyFolder1";
            }
            startDownload(context,type);
        }else{
            // An equal stored version skips the download; any other value, older or newer,
            // downloads again into the same directory.
            if (lastuUrl.equals(bean.version)){//版本相同，不重新下载
            }else{//下载最新的包
                this.downloadUrl=bean.affix;
                if(type.equals("1")){
                    this.saveZipFilePath= FileDownloadUtils.getDefaultSaveRootPath() + File.separator+"horizon"+File.separator+"MyFolder";
                }else{
                    this.saveZipFilePath= FileDownloadUtils.getDefaultSaveRootPath() + File.separator+"horizon"+File.separator+"MyFolder1";
                }
                startDownload(context,type);
            }
        }
    }
}
