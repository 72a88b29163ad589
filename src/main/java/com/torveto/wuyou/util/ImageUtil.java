/*
 * Decodes an image file downsampled toward 200 pixels, rotates it upright from its EXIF
 * orientation, and writes it as PNG to a target path. compressAndSave drives the chain
 * decodeSampledBitmap, then rotateBitmapByExif, then saveBytesToFile, and recycles the bitmaps
 * afterwards.
 */
package com.torveto.wuyou.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Target size used only to pick the sample factor; the decoded result is not scaled exactly to
	 * it.
	 */
	private static final int expWidth = 200;//图片固定宽度
	private static final int expHeight = 200;//图片固定高度
	/**
	 * 读取图片EXIF信息中的旋转角度
	 */
	public static int getExifRotation(String path) {  
	    // EXIF values other than the three plain rotations, including flips and a missing tag,
	    // yield 0, as does an unreadable file.
	    int orientation = ExifInterface.ORIENTATION_NORMAL;  
	    try {  
	        ExifInterface exif = new ExifInterface(path);  
	        orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,  
	                ExifInterface.ORIENTATION_NORMAL);  
	        switch (orientation) {  
	            case ExifInterface.ORIENTATION_ROTATE_90:  
	                return 90;  
	            case ExifInterface.ORIENTATION_ROTATE_180:  
	                return 180;  
	            case ExifInterface.ORIENTATION_ROTATE_270:  
	                return 270;  
	            default:  
	                break;  
	        }  
	    } catch (IOException ex) {  
	        ex.printStackTrace();  
	    }  
	    return 0;  
	}  
   //按角度旋转bitmap
	
	public static Bitmap rotateBitmap(int angle,Bitmap b){  
		   
	   Matrix m = new Matrix();  
	   m.postRotate(angle);  
	   System.out.println("angle2=" + angle);  
	   // Filtering is on; for angle 0 the platform can hand back the source bitmap itself rather
	   // than a copy.
	   b = Bitmap.createBitmap(b, 0, 0, b.getWidth(),  
	            b.getHeight(), m, true);  
	        return b;  
	} 

	private static Bitmap rotateBitmapByExif(String path, Bitmap b){
		int angle = 0;  
        // 读取图片的旋转角度  
           angle = getExifRotation(path);  
         return rotateBitmap(angle,b);  		
	} 
	/**
	 * 压缩、旋转图片并保存到目标路径
	 */
	public static File compressAndSave(String srcPath, String targetPath) {
		File targetFile = null;
		//解析图片
		Bitmap photo = decodeSampledBitmap(srcPath);
		// A null decode (missing or non-image file) ends here before any file is written.
		if (photo == null) {
			return null;
		}
		//按EXIF信息旋转图片
		Bitmap rotated = rotateBitmapByExif(srcPath,photo);
		
		//保存图片
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality argument 100 has no effect.
		rotated.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] bytes = baos.toByteArray();
		
		try {
			// saveBytesToFile catches its own write errors and still returns the File, so a
			// non-null result does not by itself show the data was written.
			targetFile = saveBytesToFile(bytes,targetPath);
		} catch (Exception e) {
			e.printStackTrace();
			targetFile = null;
		}finally{
			// rotated and photo can be the same object when no rotation was needed, hence the
			// isRecycled check before each recycle.
			if(rotated != null && !rotated.isRecycled()){
				rotated.recycle();
			}
			if(photo != null && !photo.isRecycled()){
				photo.recycle();
			}
		}
		return targetFile;
	}
	
	// 将字节数组转换为文件  
	public static File saveBytesToFile(byte[] bytes, String savePath) {  
	    BufferedOutputStream bos = null;  
	    FileOutputStream fos = null;  
	    File file = null;  
	    try {  
	        // An existing file at savePath is overwritten; closing the buffered stream also closes
	        // the underlying FileOutputStream.
	        file = new File(savePath);  
	        fos = new FileOutputStream(file);  
	        bos = new BufferedOutputStream(fos);  
	        bos.write(bytes);  
	    } catch (Exception e) {  
	        e.printStackTrace();  
	    } finally {  
	        if (bos != null) {  
	            try {  
	                bos.close();  
	            } catch (IOException e1) {  
	                e1.printStackTrace();  
	            }  
	        }  
	    }  
	    return file;  
	} 
	
	public static Bitmap decodeSampledBitmap(String filePath) {  
	       // First decode with inJustDecodeBounds=true to check dimensions  
	       final BitmapFactory.Options options = new BitmapFactory.Options();  
	       // First pass reads only the dimensions into outWidth and outHeight without allocating
	       // pixels.
	       options.inJustDecodeBounds = true;  
	             
	       //这样设置提示系统回收  
	       options.inDither = false;  
	       options.inPurgeable = true;   
	       options.inInputShareable = true; 
	       
	       BitmapFactory.decodeFile(filePath, options);  
		       
		   final int reqWidth = expWidth;   
		   final int reqHeight = expHeight;  
		       
		       
		         int height = options.outHeight;  
		         int width = options.outWidth;  
		       // Calculate inSampleSize  
		         int inSampleSize = 1;  
		         // Example: 3000 wide by 4000 high gives ratios round(4000/200)=20 and
		         // round(3000/200)=15; the smaller, 15, is used, and the decoder rounds it down to
		         // a power of two, 8, giving 375 by 500. An image with neither side above 200
		         // keeps a factor of 1.
		         if (height > reqWidth || width > reqHeight) {  
		             final int heightRatio = Math.round((float) height/ (float) reqWidth);  
		            final int widthRatio = Math.round((float) width/ (float) reqHeight);  
		              
		               inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;  
		          }  
		          Log.i("scale", "scal ="+inSampleSize);  
		               
		          options.inJustDecodeBounds = false;  
		          options.inSampleSize = inSampleSize;  
		             
		          // For a file that is not a decodable image, the bounds pass leaves outWidth and
		          // outHeight at -1, the factor stays 1, and this decode returns null.
		          Bitmap pBitmap = BitmapFactory.decodeFile(filePath, options);  
		          // Returns an immutable ARGB_8888 copy of the decoded bitmap.
		          return pBitmap == null ? null : pBitmap.copy(Bitmap.Config.ARGB_8888, false);  
	       
	    }  
}
