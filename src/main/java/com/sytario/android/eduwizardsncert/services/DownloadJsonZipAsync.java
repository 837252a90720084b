/*
 * Downloads a zip from the first URL passed to execute into the app's files directory while a
 * ProgressDialog shows percent progress. It then extracts the zip on the UI thread into
 * DownloadedTestsList/eduwizards/<testId>, reads one Base64 text file from it, and passes the
 * decoded JSON to the Context given to the constructor. doInBackground stores the guessed file
 * name in the fileName field, and onPostExecute, unpackZip and decodeJsonData rebuild paths from
 * it, so they must run after it. doInBackground reports its outcome as one of three strings, "",
 * "failed" or "successful", and onPostExecute branches on them.
 */
package com.sytario.android.eduwizardsncert.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.util.Base64;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.sytario.android.eduwizardsncert.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import org.apache.commons.lang3.StringUtils;

public class DownloadJsonZipAsync extends AsyncTask<String, Integer, String>{
	ProgressDialog dialog;
	Context context;
	/**
	 * Chooses which free-space check doInBackground runs; the download target and the extraction
	 * folder are the same for both values.
	 */
	boolean isSdcardAvailable;
	String testId;
	String fileName;
	/**
	 * Filled only by unpackData, with the names of the directory entries it creates.
	 */
	ArrayList<String> dirsNames= new ArrayList<String>() ;
	public DownloadJsonZipAsync(Context context, boolean isSDCardAvail, String testId){
		this.context = context;
		this.isSdcardAvailable=isSDCardAvail;
		this.testId=testId;
	}

	protected void onPreExecute() {
		super.onPreExecute();			
		dialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
		dialog.setIndeterminate(false);		
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setIndeterminateDrawable(context.getResources().getDrawable(R.drawable.progres));
		dialog.setMessage("Downloading...");			
		dialog.show(); 
	}

	@Override
	protected String doInBackground(String... urls) {
		try
		{
			// Only spaces are percent-encoded; every other character of the URL is passed through
			// as given.
			String finalurl =urls[0].replaceAll(" ", "%20");
			URL url = new URL(finalurl);
			URLConnection conexion = url.openConnection();
			// getContentLength returns -1 when the server sends no length; in the space check
			// below that gives -1/1048576 = 0, so only the 2 MB margin is required.
			long lenghtOfFile = conexion.getContentLength();	
			String filetype = conexion.getContentType();
			// The name is derived from the URL and the Content-Type and kept in the field, because
			// onPostExecute and decodeJsonData rebuild paths from it after this method returns.
			fileName=URLUtil.guessFileName(finalurl, null, filetype);			
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);		
			InputStream input;
			OutputStream output;
			//download file
			if(isSdcardAvailable)
			{		
				// The size is rounded down to whole megabytes and 2 MB is added, then compared
				// with the free megabytes on external storage, although the file is written to the
				// internal files directory. For example, 5,500,000 bytes gives 5 + 2 = 7, so at
				// least 8 MB must be free to continue.
				if(((lenghtOfFile /1048576)+2) >= availableSpaceOnSDCard())
				{
					return "";
				}
				input= new BufferedInputStream(url.openStream());
				output= new FileOutputStream(this.context.getFilesDir().getAbsolutePath()+"/"+fileName);
			}
			else
			{
				// Same 2 MB margin as above, checked against the free space on the data partition.
				if(((lenghtOfFile /1048576)+2) >= availableSpaceOnDevice())
				{
					return "";
				}
				input= new BufferedInputStream(url.openStream());
				output= new FileOutputStream(this.context.getFilesDir().getAbsolutePath()+"/"+fileName);
			}

			byte data[] = new byte[1024];
			long total = 0;
			int count;
			while ((count = input.read(data)) != -1)
			{				
				total += count;
				// Percent comes from the Content-Length header. For example, 512,000 of 1,024,000
				// bytes gives 50.
				// A server that sends no length gets no percentage.
				if (lenghtOfFile > 0)
					publishProgress((int)(total * 100 / lenghtOfFile));
				output.write(data, 0, count);
			}
			output.flush();
			output.close();
			input.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return "failed";
		}

		// Reached after a finished download. The free-space check returns "" and a failed
		// transfer "failed".
		return "successful";
	}

	protected void onProgressUpdate(Integer... progress)
	{
		dialog.setProgress(progress[0]);
	}

	/**
	 * Runs on the UI thread, and at most one branch matches because doInBackground returns exactly
	 * one of these three strings.
	 */
	protected void onPostExecute(String result)
	{
		if(result.equals(""))
		{
			dialog.dismiss();
			Toast.makeText(this.context , "No free space is available." , Toast.LENGTH_SHORT).show();
		}
		if(result.equals("failed"))
		{
			dialog.dismiss();
			Toast.makeText(this.context , "Download failed. Please try again." , Toast.LENGTH_SHORT).show();
		}
		if(result.equals("successful"))
		{
			// Extraction and decoding run here on the UI thread before the dialog is dismissed. A
			// rejected entry or a context with no public saveJsonData method is only logged, and
			// the dialog is still dismissed below.
			if(isSdcardAvailable)
			{	
				try 
				{
					unpackZip(new File(this.context.getFilesDir().getAbsolutePath()+"/"+fileName));
				} 
				catch (ZipException e) 
				{				
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					unpackZip(new File(this.context.getFilesDir().getAbsolutePath()+"/"+fileName));
				} 
				catch (ZipException e) 
				{				
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
				}
			}
			dialog.dismiss();
		}
	}

	/**
	 * Collects every non-directory file below parentDir, depth first, by recursing into each
	 * subdirectory.
	 */
	private List<File> getListFiles(File parentDir) {
		ArrayList<File> inFiles = new ArrayList<File>();
		File[] files = parentDir.listFiles();

		for (File file : files) 
		{

			if (file.isDirectory()) 
			{
				inFiles.addAll(getListFiles(file));
			} 
			else
			{			
				inFiles.add(file);
			}
		}
		return inFiles;
	}

	/**
	 * Extracts src into the test's folder, deletes the archive, decodes the JSON, and passes it
	 * with testId to the context's public saveJsonData(String, String), which is found by
	 * reflection. A ZipException from a rejected entry or a failed extraction, and a
	 * NoSuchMethodException, propagate to onPostExecute; exceptions thrown inside saveJsonData are
	 * only logged here.
	 */
	private boolean unpackZip(File src) throws ZipException, NoSuchMethodException
	{		
		ZipFile zipFile=new ZipFile(src);
		if(zipFile.isEncrypted())
		{
			String password = "ZIP_PASSWORD";
			zipFile.setPassword(password);
		}
		String dest="";
		if(isSdcardAvailable)
		{			
			File destFile = new File(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
			// mkdir creates only the last path level, not any missing parent folders.
			if(!destFile.isDirectory())
				destFile.mkdir();

			dest =new String(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
		}
		else
		{						
			File destFile = new File(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
			if(!destFile.isDirectory())
				destFile.mkdir();

			dest =new String(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
		}
		// Every entry name is checked before anything is written, so one bad name aborts
		// extraction of the whole archive.
		checkEntryNames(zipFile, this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
		zipFile.extractAll(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);

		// Reached only after extractAll returns; if an exception is thrown above, the downloaded
		// archive stays in the files directory.
		src.delete();	

		//Start decode the json data
		String jsonString =	decodeJsonData(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
		// getMethod finds only public methods, including inherited ones, on the runtime class of
		// context.
		Method method = context.getClass().getMethod("saveJsonData", String.class, String.class);
		try {
			method.invoke(context, jsonString, testId);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Both paths are resolved canonically, which collapses .. segments and symbolic links, so an
	 * entry ../x under /data/files/t1 becomes /data/files/x and fails the prefix test. Appending
	 * the separator stops a sibling such as /data/files/t10 from passing as inside /data/files/t1.
	 */
	private static boolean isInsideDir(File dir, String entryName) throws IOException
	{
		String base = dir.getCanonicalPath();
		String target = new File(dir, entryName).getCanonicalPath();
		return target.equals(base) || target.startsWith(base + File.separator);
	}

	private void checkEntryNames(ZipFile zipFile, String dest) throws ZipException
	{
		List<?> headers = zipFile.getFileHeaders();
		if (headers == null)
			return;
		try
		{
			for (Object header : headers)
			{
				String name = ((FileHeader) header).getFileName();
				if (!isInsideDir(new File(dest), name))
					throw new ZipException("Invalid zip entry: " + name);
			}
		}
		catch (IOException e)
		{
			// Wraps canonicalisation errors so the caller deals with only one exception type.
			throw new ZipException(e.getMessage());
		}
	}

	/**
	 * Streams each entry of the zip at path to the same relative path under /sdcard/. Entries that
	 * would resolve outside /sdcard/ are skipped, and directory entries are also recorded in
	 * dirsNames.
	 */
	public void unpackData(String path)
	{
		InputStream is;
		ZipInputStream zis;
		try 
		{
			String filename;
			is = new FileInputStream(path);
			zis = new ZipInputStream(new BufferedInputStream(is));          
			ZipEntry ze;
			byte[] buffer = new byte[1024];
			int count;

			while ((ze = zis.getNextEntry()) != null) 
			{
				filename = ze.getName();

				if (!isInsideDir(new File("/sdcard/"), filename))
				{
					zis.closeEntry();
					continue;
				}

				// Need to create directories if not exists, or
				// it will generate an Exception...
				if (ze.isDirectory()) 
				{
					File fmd = new File("/sdcard/"+filename);
					fmd.mkdirs();
					dirsNames.add(filename);
					continue;
				}
				// Parent folders exist here only if the archive listed them as directory entries
				// earlier.
				FileOutputStream fout = new FileOutputStream("/sdcard/"+filename);

				while ((count = zis.read(buffer)) != -1) 
				{
					fout.write(buffer, 0, count);             
				}
				fout.close();   
				zis.closeEntry();
			}    
			zis.close();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	private long availableSpaceOnSDCard()
	{
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// The cast makes the multiplication happen in long; free blocks times block size, divided
		// by 1,048,576, gives whole free megabytes, rounded down.
		long megAvailable = (long)stat.getFreeBlocks() * stat.getBlockSize();
		megAvailable = megAvailable / 1048576;
		return megAvailable;
	}
	private long availableSpaceOnDevice()
	{
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getFreeBlocks();
		// blockSize is already a long, so the product is computed in long. For example, 4,096-byte
		// blocks times 262,144 free blocks is 1,073,741,824 bytes, or 1,024 MB.
		long freeSpace = (blockSize * availableBlocks) / 1048576;
		return freeSpace;
	}

	/**
	 * Looks in path for an entry whose name appears inside the downloaded name after "_JSON.data"
	 * is replaced by ".xdata". It reads that file line by line, Base64-decodes the text, deletes
	 * the file and returns the bytes as UTF-8. For example, a download named T5_JSON.data matches
	 * an entry t5.xdata, ignoring case; when several entries match, the last one listed wins.
	 */
	@SuppressWarnings("resource")
	public String decodeJsonData(String path)
	{
		String aBuffer = "";
		String mFileName = fileName.replace("_JSON.data", ".xdata");
		File f = new File(path); 
		String[] listFile = f.list();
		System.err.println("PATH:" + path);
		System.out.println(mFileName);
		String oFileName = "";

		for(String folderFile : listFile)
		{
			System.out.println(folderFile);
			if(StringUtils.containsIgnoreCase(mFileName, folderFile))
				oFileName = folderFile;
		}
		// With no match oFileName stays empty, so myFile is the directory itself; opening a
		// directory throws FileNotFoundException, and the method then returns an empty string.
		File myFile = new File(path,oFileName);

		FileInputStream fIn = null;
		try 
		{
			fIn = new FileInputStream(myFile);
		} 
		catch (FileNotFoundException e1) 
		{			
			e1.printStackTrace();
			return aBuffer;
		}
		BufferedReader myReader = new BufferedReader(new InputStreamReader(fIn));
		String aDataRow = "";

		try 
		{
			while ((aDataRow = myReader.readLine()) != null)
			{
				// readLine strips line endings, so each row gets a newline back before the text is
				// decoded.
				aBuffer += aDataRow + "\n";
			}
			Log.d("JSON Data",aBuffer);
		} 
		catch (IOException e) 
		{
			e.printStackTrace();
		}

		String base64Json = aBuffer.toString();
		byte [] data = Base64.decode(base64Json, Base64.DEFAULT);
		String text = "";
		try
		{ 
			text = new String(data, "UTF-8"); 
		}     
		catch (UnsupportedEncodingException e)
		{
			System.err.println(e.getMessage());
			e.printStackTrace();
		}
		// The encoded file is removed once it has been read, leaving only the other extracted
		// files in the test folder.
		myFile.delete();
		return text;
	}
}
