/*
 * Downloads a test zip into the app's files directory with a progress dialog, then extracts it on
 * the UI thread into DownloadedTestsList/eduwizards/<testId>. It then deletes the archive and
 * calls the context's public onDownloadData(String) by reflection. Constructing the task also
 * starts a GetTestInstructionPage request for the same testId. onDataResponseFromService stores a
 * RequestData reply's text as that test's instruction through TempDatabaseHandler on a background
 * task. As in the download loop, the guessed file name is kept in fileName so onPostExecute can
 * find the archive.
 */
package com.sytario.android.eduwizardsncert.services;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ralsavik.cmlibrary.RequestData;
import com.sytario.android.eduwizardsncert.R;
import com.sytario.android.eduwizardsncert.activity.adapters.TempDatabaseHandler;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

public class DownloadTestZipAsync extends AsyncTask<String, Integer, String> {
	ProgressDialog dialog;
	ProgressBar pBar;
	Context context;
	int pStatus = 0;
	boolean isSdcardAvailable;
	String testId;
	String fileName;
	ArrayList<String> dirsNames= new ArrayList<String>();
	
	public DownloadTestZipAsync(Context context, boolean isSDCardAvail, String testId){
		this.context = context;
		this.isSdcardAvailable=isSDCardAvail;
		this.testId=testId;
		
		GetTestInstructionPage getTestInstructionPage = new GetTestInstructionPage();
		// The instruction request is made when the task is created, not when execute runs, and
		// this task is passed as the object argument.
		getTestInstructionPage.init(context, this, "APP_ID", testId, "", "0");
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();		
				
		dialog = new ProgressDialog(this.context,ProgressDialog.THEME_HOLO_LIGHT);
		dialog.setIndeterminate(false);		
		dialog.setIndeterminateDrawable(this.context.getResources().getDrawable(R.drawable.progres));
		dialog.setMessage(" Downloading...");			
		dialog.show(); 
	}

	@Override
	protected String doInBackground(String... urls) {
		try
		{
			String finalurl =urls[0].replaceAll(" ", "%20");
			URL url = new URL(finalurl);
			URLConnection conexion = url.openConnection();
			// Is -1 when the server sends no length, which makes the megabyte estimate below 0
			// plus the 2 MB margin.
			long lenghtOfFile = conexion.getContentLength();	
			String filetype = conexion.getContentType();
			fileName=URLUtil.guessFileName(finalurl, null, filetype);			
			Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);		
			InputStream input;
			OutputStream output;
			//download file
			if(isSdcardAvailable)
			{		
				// Whole megabytes of the download plus 2 must be below the free megabytes. For
				// example, 3,200,000 bytes gives 3 + 2 = 5, so 6 MB free is the least that passes.
				// A failed check returns "" before any file is opened.
				if(((lenghtOfFile /1048576)+2) >= availableSpaceOnSDCard())
				{
					return "";
				}				
				input= new BufferedInputStream(url.openStream());
				output= new FileOutputStream(this.context.getFilesDir().getAbsolutePath()+"/"+fileName);
			}
			else
			{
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
				// For example, in a 2,000,000-byte file, 500,000 bytes read so far publishes 25.
				total += count;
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

		// A failed transfer returns "failed" above.
		return "successful";
	}

	protected void onProgressUpdate(Integer... progress)
	{
		dialog.setProgress(progress[0]);
	}

	/**
	 * At most one branch runs, since doInBackground returns exactly one of these strings;
	 * extraction happens here on the UI thread before the dialog is dismissed.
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
			if(isSdcardAvailable)
			{	
				try
				{
					unpackZip(new File(this.context.getFilesDir().getAbsolutePath()+"/"+fileName));
				}
				catch (NoSuchMethodException e) 
				{					
					e.printStackTrace();
				}
			}
			else
			{
				try
				{
					unpackZip(new File(this.context.getFilesDir().getAbsolutePath()+"/"+fileName));
				} 				
				catch (NoSuchMethodException e) 
				{					
					e.printStackTrace();
				}
			}
			dialog.dismiss();
		}
	}


	private List<File> getListFiles(File parentDir) 
	{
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
	 * ZipException is caught inside this method, so the archive is deleted and onDownloadData is
	 * still called after a rejected entry or a failed extraction. Only a context without a public
	 * onDownloadData(String) throws out to onPostExecute.
	 */
	private boolean unpackZip(File src) throws NoSuchMethodException
	{
		try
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
				if(!destFile.isDirectory())
					destFile.mkdir();

				dest =new String(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
				// All entry names are validated first, so a name that resolves outside dest stops
				// extraction before any file is written.
				checkEntryNames(zipFile, dest);
				zipFile.extractAll(dest);
			}
			else
			{
				File destFile = new File(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
				if(!destFile.isDirectory())
					destFile.mkdir();

				dest =new String(this.context.getFilesDir().getAbsolutePath()+"/DownloadedTestsList/eduwizards/"+testId);
				checkEntryNames(zipFile, dest);
				zipFile.extractAll(dest);
			}

		}
		catch(ZipException ex)
		{
			ex.printStackTrace();
		}

		// Runs whether or not extraction succeeded.
		src.delete();

		// getMethod finds only public methods on the context's runtime class or its superclasses;
		// the argument passed is always an empty string.
		Method method = context.getClass().getMethod("onDownloadData", String.class);
		try {
			method.invoke(context, "");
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
	 * Canonical paths resolve .. and symbolic links. Comparing against base plus a separator keeps
	 * a sibling folder such as t10 from matching t1.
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
			throw new ZipException(e.getMessage());
		}
	}

	private long availableSpaceOnSDCard()
	{
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Casting before the multiplication keeps it in long; the result is whole free megabytes,
		// rounded down.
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
		long freeSpace = (blockSize * availableBlocks) / 1048576;
		return freeSpace;
	}
	/**
	 * Converts the reply's responseData to text and writes it to the database from a separate
	 * background task.
	 */
	public void onDataResponseFromService(RequestData requestDataObj)
	{
		System.err.println(requestDataObj.responseData.toString());
		String string=requestDataObj.responseData.toString();
		new AsyncTask<String, Void, Void>(){
			
			@Override
			protected Void doInBackground(String... params) {				
				TempDatabaseHandler databaseHandler = new TempDatabaseHandler(DownloadTestZipAsync.this.context);								
				databaseHandler.open();
				try
				{
					if((params[0])!=null){
						// Inserts only when no instruction exists for testId, so a repeated
						// response leaves the first stored text in place.
						if(!databaseHandler.isTestInstructionExists(testId)){
							long status = databaseHandler.insertInstruction(testId, params[0]);
						
							// The insert result is treated as a row id, and a value above zero
							// counts as success.
							if(status > 0)
								System.err.println("TestID="+testId+"'s instruction "+"inserted successfully.");
							else
								System.err.println("TestID="+testId+"'s instruction "+"not inserted successfully.");
						}
						else
							System.err.println("TestID="+testId+"'s instruction "+"already exists.");
											
					}
					databaseHandler.close();
				} 
				finally
				{
					databaseHandler.close();
				}
				return null;
			}
			
			
		}.execute(string);
	}

	

}
