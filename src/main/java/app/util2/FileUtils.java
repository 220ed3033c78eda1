/*
 * Holds static file-system helpers that report failure through a boolean, a zero size or a null
 * result, logging the reason instead of throwing. deleteDirectory walks a tree depth-first,
 * calling deleteSingleFile for files and itself for subdirectories, and getDirSize likewise sums
 * getFileSize over a tree. saveBitmapsToPdf renders a bitmap list into an A4-width PDF, one page
 * per bitmap, then writes it to a file. None of the methods keep state between calls.
 */
package app.util2;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.print.PrintAttributes;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class FileUtils {



    /**
     * 删除文件夹
     * @param sPath 要删除的目录路径
     * @return 删除结果
     */
    public static boolean deleteDirectory(String sPath) {
        //如果sPath不以文件分隔符结尾，自动添加文件分隔符
        if (!sPath.endsWith(File.separator)) sPath = sPath + File.separator;
        File dirFile = new File(sPath);
        //如果dir对应的文件不存在，或者不是一个目录，则退出
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            Logger.logInfo("删除目录失败：" + sPath + "不存在！");
            return false;
        }
        boolean flag = true;
        //删除文件夹下的所有文件(包括子目录)
        File[] files = dirFile.listFiles();
        // Files are deleted and subdirectories recursed in listing order; the first failure stops
        // the loop, the entries already removed stay removed, and this directory is kept because
        // it is no longer empty.
        for (int i = 0; i < files.length; i++) {
            //删除子文件
            if (files[i].isFile()) {
                flag = deleteSingleFile(files[i].getAbsolutePath());
                if (!flag) break;
            } //删除子目录
            else if (files[i].isDirectory()) {
                flag = deleteDirectory(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        // A failure anywhere below this directory propagates up as false, so each enclosing
        // directory in the recursion also stays on disk.
        if (!flag) {
            Logger.logInfo("删除目录失败！");
            return false;
        }
        //删除当前目录
        if (dirFile.delete()) {
            Logger.logInfo("Copy_Delete.deleteDirectory: 删除目录" + sPath + "成功！");
            return true;
        } else {
            Logger.logInfo("删除目录：" + sPath + "失败！");
            return false;
        }
    }

    /**
     * 删除单个文件
     */
    public static boolean deleteFile(File file) {
        // Same checks as deleteSingleFile but takes a File and logs no path; a directory or a
        // missing path both give false.
        try {
            if (file.exists() && file.isFile()) {// 判断文件是否存在
                if (file.delete()) { // 删除单个文件
                    return true;
                } else {
                    Logger.logInfo("删除单个文件失败！");
                    return false;
                }
            } else {
                Logger.logInfo("删除单个文件失败：");
                return false;
            }
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    /**
     * 删除单个文件
     *
     * @param filePath 文件所在路径
     * @return 删除结果
     */
    public static boolean deleteSingleFile(String filePath) {
        try {
            File file = new File(filePath);
            // The isFile check rejects directories, so a directory path returns false and
            // deleteDirectory handles directories itself.
            if (file.exists() && file.isFile()) {// 判断文件是否存在
                if (file.delete()) { // 删除单个文件
                    Logger.logInfo("deleteSingleFile: 删除单个文件" + filePath + "成功！");
                    return true;
                } else {
                    Logger.logInfo("删除单个文件失败！");
                    return false;
                }
            } else {
                Logger.logInfo("删除单个文件失败：" + filePath + "不存在！");
                return false;
            }
        } catch (Exception e) {
            Logger.logError(e);
            return false;
        }
    }

    /**
     * 获取文件大小，需要判断文件是否存在
     *
     * @return 文件大小
     */
    public static long getFileSize(File file) {
        // A missing file gives 0; a directory passes exists() but opening it as a stream throws,
        // which is caught and also gives 0.
        long size = 0;
        try {
            if (file.exists()) {
                try (FileInputStream fis = new FileInputStream(file)) {
                    // The size is the int from available(), widened to long, read from a freshly
                    // opened stream.
                    size = fis.available();
                }
            }
        } catch (Exception e) {
            Logger.logError(FileUtils.class, e);
        }
        return size;
    }

    /**
     * 计算文件夹大小
     */
    public static long getDirSize(File dir) {
        // listFiles gives null when dir is not a directory or cannot be read, which ends the
        // recursion with 0.
        File[] files = dir.listFiles();
        if (files == null) return 0;

        long size = 0;
        if (files != null)
            for (int i = 0; i < files.length; i++) {
                // Subdirectories recurse and every other entry is measured by getFileSize, so the
                // total is the sum of file sizes over the whole tree.
                if (files[i].isDirectory()) {
                    size += getDirSize(files[i]);
                } else {
                    size += getFileSize(files[i]);
                }
            }
        return size;
    }

    /**
     * 创建目录，如果目录不存在才创建
     *
     * @param targetDirPath 目录路径
     */
    public static void makeDirs(String targetDirPath) {
        File file = new File(targetDirPath);
        // mkdirs also creates missing parents; its result is ignored, so when a regular file
        // already occupies the path nothing is created and no error is reported.
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
    }

    /**
     * 重命名文件
     *
     * @param oldPath oldPath
     * @param newPath newPath
     */
    public static void renameFile(String oldPath, String newPath) {
        File oldFile = new File(oldPath);
        File newFile = new File(newPath);
        // The boolean from renameTo is discarded, so a failed rename is silent to the caller.
        oldFile.renameTo(newFile);
    }


    /**
     * 图片保存到pdf
     *
     * @param pdfDirPath  pdfDirPath
     * @param pdfFileName pdfFileName
     * @param bitmapList  bitmapList
     * @return file, or null when it could not be written
     */
    public static File saveBitmapsToPdf(ArrayList<Bitmap> bitmapList, String pdfDirPath, String pdfFileName) {
        File file = null;
        PdfDocument document = new PdfDocument();
        // The ISO A4 width is given in thousandths of an inch; multiplying by 72 before the
        // integer division gives PDF points, e.g. 72 * 8267 / 1000 = 595.
        int pageWidth = 72 * PrintAttributes.MediaSize.ISO_A4.getWidthMils() / 1000;
        // Scale and page size come from the first bitmap, so the list must be non-empty; e.g. a
        // 1190 x 1684 px bitmap gives factor 0.5 and a 595 x 842 page.
        float factor = (float) pageWidth / (float) bitmapList.get(0).getWidth();
        int pageHeight = (int) (bitmapList.get(0).getHeight() * factor);

        final float scale = factor;
        // One matrix serves every page, so each later bitmap is drawn with the first bitmap's
        // scale on a page of the first bitmap's size.
        Matrix m = new Matrix();
        m.postScale(scale, scale);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);

        for (int i = 0; i < bitmapList.size(); i++) {
            // Pages are numbered from 0 in list order.
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();
            PdfDocument.Page page = document.startPage(pageInfo);//页数从0开始
            page.getCanvas().drawBitmap(bitmapList.get(i), m, p);
            document.finishPage(page);
        }

        // A failed write is logged and gives null.
        file = new File(pdfDirPath, pdfFileName);
        // Kept null until the stream opens, so the finally block closes only a stream that was
        // actually created.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            document.writeTo(fos);
        } catch (Exception e) {
            Logger.logError(e);
            file = null;
        } finally {
            // The document is closed on both the success and failure paths, releasing its page
            // content.
            document.close();
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    Logger.logError(e);
                }
            }
        }
        return file;
    }



}
