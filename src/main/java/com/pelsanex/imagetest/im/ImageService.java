package com.pelsanex.imagetest.im;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.support.v4.app.KogiApplication;
import android.util.Log;
import android.webkit.URLUtil;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Hashtable;
import java.util.Iterator;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Classe para gerenciamento de cache de imagens (a fazer: incluir
 * cache em memoria?)
 * 
 */
public class ImageService {

	String DIR= "images";
	
	final String TAG = " >>>  ImageService";
	
	JSONObject ids = new JSONObject();

    JSONObject requests = new JSONObject();

    Context context;
	
	HttpClient client;
	HttpClient clientHttps;
	

    /**
     * Construtor
     * @param context
     *          contexto que está utilizando essa instancia de ImageService
     */
	public ImageService(Context context){
		this.context = context;
		client = KogiApplication.getAppClient();		
	}
	
	/**
	 * Cria e retorna um ImageHandler para uma url
	 * @param imageurl
	 * 				imageurl alvo
	 * @return
	 * 		ImageHandler 
	 */
	public ImageHandler getHandler(String imageurl) {
		ImageHandler iHandler = new ImageHandler(); 
		// The id is set before the cache check, so the handler has an id even when nothing is
		// downloaded.
		iHandler.setId(urlToFileName(imageurl));
		// primeiro verificar se está no cache
		if(!isAlreadyLoaded(imageurl)){
			if(imageurl == null || imageurl.equals("null") || imageurl.equals("")){
				iHandler.setId("img_.jpg");
			}else{
				String id = urlToFileName(imageurl);
				iHandler.setId(id);
				if(!isAlreadyLoaded(imageurl) && !hasEntry(id,DIR)){
					Bitmap bm = getImageFromCloud(imageurl);
					if(bm != null){
						saveBitmap(id, bm,DIR);
						bm.recycle();
						
						Log.d("==== imageurl >>>>>", imageurl);
						
						updateIds(imageurl, id);
					}
				}else{
					updateIds(imageurl, id);
				}
			}
		}
		return iHandler;
	}

    /**
     * After a load, the url is mapped to its id and its request flag is reset to false.
     */
    private void updateIds(String imageurl, String id) {
        try {
            synchronized (ids) {
                ids.put(imageurl, id);
            }
            synchronized (requests) {
                requests.put(imageurl, false);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

	/**
	 * Cria e retorna um ImageHandler para uma url, com a imagem redimensionada
	 * @param imageurl
	 * 				url da imagem
	 * @param image_dimension
	 * 				dimensão máxima da imagem
	 * @return
	 * 		ImageHandler
	 */
	public ImageHandler getHandler(String imageurl, int image_dimension) {

		ImageHandler iHandler = new ImageHandler();
		if(imageurl == null || imageurl.equals("null") || imageurl.equals("")){
            iHandler.setId("img_.jpg");
		}else{
			
			// Spaces are removed before hashing, so urls that differ only by spaces share one
			// cache file.
			String imageurl_ = imageurl.replace(" ", "");

			String id = urlToFileName(imageurl_);
			iHandler.setId(id);
			if(!isAlreadyLoaded(imageurl_) && !hasEntry(id,DIR)){

				Bitmap bm = getImageFromCloud(imageurl_);
				if(bm != null){
					Bitmap bm1 = getBitmapReSize(bm, image_dimension);

                    // Only ids ending in ".jpg" get a size suffix, so "img_123.jpg" at 200 is
                    // saved as "img_123_200.jpg". A ".png" id is saved under its base name.
                    id = id.replace(".jpg", "" + "_" + image_dimension + ".jpg");

					saveBitmap(id, bm1,DIR);

					bm.recycle();
					bm1.recycle();
					
					Log.d("==== imageurl >>>>>", imageurl_);
					
					// The map keeps the base id, not the sized file name. setBitmap rebuilds the
					// sized name from the base id and the dimension.
					id = id.replace("_" + image_dimension + ".jpg", ".jpg");
					
					updateIds(imageurl_, id);
				}
			}else{
				updateIds(imageurl_, id);
			}
		}
		return iHandler;
	}
	
	public ImageHandler getHandler(String imageurl, int image_dimension_1, int image_dimension_2){
		ImageHandler iHandler = new ImageHandler(); 
		if(imageurl == null || imageurl.equals("null") || imageurl.equals("")){
            iHandler.setId("img_.jpg");
		}else{

			String imageurl_ = imageurl.replace(" ", "");
			iHandler.setId(urlToFileName(imageurl_));

			// Unlike the other overloads, this one does not check for an existing file. When the
			// url is not yet mapped, it downloads and writes both sized files.
			if(!isAlreadyLoaded(imageurl_)){

				Bitmap bm = getImageFromCloud(imageurl_);
				if(bm != null){
					Bitmap bm1 = getBitmapReSize(bm, image_dimension_1);

					String id = urlToFileName(imageurl_).replace(".jpg", "" + "_" + image_dimension_1 + ".jpg");

					saveBitmap(id, bm1,DIR);

					bm1= getBitmapReSize(bm, image_dimension_2);

					id = id.replace("_" + image_dimension_1 + ".jpg", "" + "_" + image_dimension_2 + ".jpg");

					saveBitmap(id, bm1,DIR);

					bm1.recycle();
					bm.recycle();
					
					Log.d("==== imageurl >>>>>", imageurl_);
					
					id = id.replace("_" + image_dimension_2 + ".jpg", ".jpg");
					
					updateIds(imageurl_, id);
				}
			}
		}
		return iHandler;
	}

    /**
     * Método para diminuir o tamanho da imagem
     * @param bm1
     * @param IMAGE_MAX_SIZE tamanho máximo
     * @return bitmap diminuido
     */
	private Bitmap getBitmapReSize(Bitmap bm1, int IMAGE_MAX_SIZE) {
		int heigth = bm1.getHeight();
		int width = bm1.getWidth();
		if(heigth > 0 && width > 0){
			int newScale = 1;
			if (heigth > IMAGE_MAX_SIZE || width > IMAGE_MAX_SIZE) {
				// Rounds the downscale factor to the nearest power of two. Longest side 1000 and
				// max 250 give log(0.25)/log(0.5) = 2, so a factor of 4 and a side of 250. Longest
				// side 600 and max 250 give 1.26, rounded to 1, so a factor of 2 and a side of
				// 300, which is above the max.
				newScale = (int) Math.pow(2,(int) Math.round(Math.log(IMAGE_MAX_SIZE	/ (double) Math.max(heigth, width))	/ Math.log(0.5)));
			}
			
			Matrix matrix = new Matrix();
			matrix.postScale(1/(float)newScale, 1/(float)newScale);
			if(heigth > 0 && width > 0 && newScale != 0){
				bm1 =  Bitmap.createBitmap(bm1, 0, 0, width, heigth, matrix, true);
			}
		}
		
		return bm1;
	}

	/**
	 * Atribui à um ImageHandler passado o bitmap carregado
	 * @param handler 
	 * 			ImageHandler alvo de bitmap
	 * @param dimension
	 * 			dimensão da Imagem
	 */
	public void setBitmap(ImageHandler handler, int dimension) {
		int IMAGE_MAX_SIZE = dimension;
		InputStream iStream = null;
		boolean elseBlock = false;

		String id = handler.getId()+" ";
		// Builds the name of the sized file. For example "img_123.jpg" with dimension 200 becomes
		// "img_123_200.jpg". With dimension 0 the base id is used instead.
		id = id.replace(".jpg", "_"+dimension+".jpg");
        id = id.replace(" ", "");

		if(!handler.getId().equals("img_.jpg") ){
			if(dimension == 0){
				id = handler.getId();
			}

			if(!hasEntry(id,DIR)){
				// When the sized file is missing, the name falls back to the base id. With
				// dimension 0 the cache is searched for a file whose name contains that id. With
				// any other dimension the else branch decodes the full-size file with sampling.
				id = id.replace("_"+dimension, "");
				if(dimension == 0){
                    String tmp = id;
                    id = searchOnCache(id, DIR);
                    if(id == null){
                        id = tmp;
                    }
				}else{
					elseBlock = true;
				}
			}
			if(!elseBlock){
				try{
					File dirFile = context.getDir(DIR, Context.MODE_PRIVATE);
					//You cannot be sure that a file located at /data/data/yourapp/yourfilename exists.

					String path = String.format("%s%s%s", dirFile.getAbsolutePath(), File.separator, id);
					
					Log.d("===== setBitmap >>>>>", path);
					
					Bitmap bitmapTemp = null;
					try {
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inSampleSize = 1;

						FileInputStream fis = new FileInputStream(path);
						iStream = fis;
						FileDescriptor fileD = fis.getFD();

						bitmapTemp = BitmapFactory.decodeFileDescriptor(fileD, null, o);
						// When the file cannot be decoded, the image is fetched again from the url
						// found by reverse lookup of the handler id.
						if(bitmapTemp == null){
							new File(path).delete();
							bitmapTemp = getImageFromCloud(getUrlForID(handler.getId()));
						}
						handler.setImage(bitmapTemp);

					} catch (FileNotFoundException e) {
						Log.e("ImageService.setBitmap", e.getMessage());
					}
					
				}catch(Exception ex){
					ex.printStackTrace();
				}finally{
					if(iStream != null){
						try {
							iStream.close();
						} catch (IOException e) {
						}
					}
				}
			}else{ // if not found the idealdimension, is necessary load real size.
				
				try{
					File dirFile = context.getDir(DIR, Context.MODE_PRIVATE);
					//You cannot be sure that a file located at /data/data/yourapp/yourfilename exists.

					String path = String.format("%s%s%s", dirFile.getAbsolutePath(), File.separator, handler.getId());
					
					Log.d("===== setBitmap >>>>>", path);
					
					try {
						if(!hasEntry(handler.getId(), DIR)){
							Bitmap bm = getImageFromCloud(getUrlForID(handler.getId()));
							saveBitmap(handler.getId(), bm, DIR);
							if(bm != null){
								bm.recycle();
							}
						}
						// Decode image size
						BitmapFactory.Options o = new BitmapFactory.Options();
						o.inJustDecodeBounds = true;

						FileInputStream fis = new FileInputStream(path);
						iStream = fis;
						FileDescriptor fileD = fis.getFD();

						BitmapFactory.decodeFileDescriptor(fileD, null, o);

						// Find the correct scale value. It should be the power of 2.
						int height_tmp=o.outHeight, width_tmp=o.outWidth;
						
						int scale = 1;
						if (width_tmp > IMAGE_MAX_SIZE || height_tmp > IMAGE_MAX_SIZE) {
							// Same power-of-two rounding as getBitmapReSize, used here as
							// inSampleSize so the decoder reads fewer pixels. Only the larger side
							// matters.
							scale = (int) Math.pow(2,(int) Math.round(Math.log(IMAGE_MAX_SIZE	/ (double) Math.max(width_tmp, height_tmp))	/ Math.log(0.5)));
						}

						// Decode with inSampleSize
						BitmapFactory.Options o2 = new BitmapFactory.Options();
						o2.inSampleSize = scale;
						handler.setImage(BitmapFactory.decodeFileDescriptor(fileD, null, o2));
						
						String sizedId = handler.getId().replace(".jpg", "_"+dimension+".jpg");
						if(!sizedId.equals(handler.getId())){
							saveBitmap(sizedId, handler.getImage(), DIR);
						}
						
					}catch (FileNotFoundException e) {							
					}
					
				}catch(Exception ex){
					throw new RuntimeException(ex);
				}finally{
					if(iStream != null){
						try {
							iStream.close();
						} catch (IOException e) {
						}
					}
				}
			}
		}
	}

	/**
	 * Libera a memoria usada no bitmap
	 * @param handler
	 * 				ImageHandler que foi usado. 
	 */
	public void releaseBitmap(ImageHandler handler){

		// Only a present, not yet recycled image is released.
		if(handler.getImage() != null && !handler.getImage().isRecycled()){
			handler.restartImage();
		}
	}
	

	/**
	 * Busca uma imagem no server, dada uma url
	 * @param url
	 * 			
	 * @return
	 * 		Bitmap correspondente. Retorna 'null' caso não tenha sido achado ou ocorra alguma excessão.
	 */
	private Bitmap getImageFromCloud(String url) {

		Bitmap bitmap = null;
		String id = urlToFileName(url);
		// Returns null when the base-id file already exists, so a download happens only for images
		// not yet cached.
		if(!hasEntry(id, DIR)){
			if(url != null && !url.equals("null") && !url.equals("")){				
				HttpGet request = new HttpGet(url);
				InputStream instream = null;
				HttpResponse httpResponse;
				
				try {
				
					ConnectivityManager connectivityManager = 
							(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
					// A missing active network counts as no connection, and no request is made.
					boolean problemaInternet = (connectivityManager.getActiveNetworkInfo()!=null)?
							!connectivityManager.getActiveNetworkInfo().isConnected() : true;
					
					if(problemaInternet){
						return null;
					}
					
					
					
					httpResponse = client.execute(request);		
					
					int responseCode = httpResponse.getStatusLine().getStatusCode();
					HttpEntity entity = httpResponse.getEntity();
					
					// Follows one 301 or 302 redirect only, and only when that response has an
					// entity. Spaces in the new location are encoded as %20.
					if ((responseCode == 301 || responseCode == 302) && 
							entity != null) { 
						
						Header redirectedLocation = httpResponse.getFirstHeader("Location");
						
						if (redirectedLocation != null) { 							
							entity.consumeContent();
							url = URLUtil.guessUrl(redirectedLocation.getValue()).replace(" ", "%20");						
							request = new HttpGet(url); 
							httpResponse = client.execute(request); 							
							responseCode = httpResponse.getStatusLine().getStatusCode();
							entity = httpResponse.getEntity();				
						}
					}
					
					// Any status other than 200 after the redirect step leads to
					// ConectivityException, which is logged, and the method returns null.
					if (responseCode == 200 && entity != null) {
						BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);											
						instream = bufHttpEntity.getContent();
						bitmap = BitmapFactory.decodeStream(instream);
						
						instream.close();
					}
					else {
						if (entity != null) {
							entity.consumeContent();
						}
						throw new ConectivityException();
					}
					
				}catch (IllegalStateException e) {		
					// An IllegalStateException from the HttpClient path falls back to a plain
					// HttpURLConnection for the same url.
					bitmap = getBitmapFromURL(url);			
				}catch (IOException e) {
					Log.e("ImageService.getImageFromCloud","Trhowble closing the instream" + e.getMessage());
					bitmap = null;
				}		
				catch (ConectivityException e) {
					Log.e("ImageService.getImageFromCloud", "Cant create dialog in thread without looper, the problem is of a connection");
				}				
				catch (RuntimeException e) {			
					Log.e("ImageService.getImageFromCloud", "NetworkOnMainThreadException "+e.getMessage());
					bitmap = null;
				}
				finally{
					if(instream != null){
						try{
							instream.close();
						}catch(IOException e){
							e.printStackTrace();
						}
					}
				}
				
			}else{
				return null;
			}
		}else{
			return null;
		}
		return bitmap;
	}
	
	public static Bitmap getBitmapFromURL(String src) {
		Bitmap bitmap = null;
		HttpURLConnection connection = null;
		try {
		    URL url = new URL(src);
		    connection = (HttpURLConnection) url.openConnection();
		    connection.setDoInput(true);
		    connection.connect();
		    InputStream input = connection.getInputStream();
		    try {
		        bitmap = BitmapFactory.decodeStream(input);
		    } finally {
		        input.close();
		    }
		} catch (IOException e) {			
		    Log.e("ImageService.getBitmapFromURL", "Trhowble  an using simple HttpURLConnection: "+e.getMessage());
		} finally {
		    if (connection != null) {
		        connection.disconnect();
		    }
		}
	    return bitmap;
	}

    /**
     * Verifica se existe alguma chamada de cloud para essa url
     * @param url
     * 			url alvo do getImageFromCloud
     * @return result
     * 			resultado (request or not request)
     */
    public boolean getRequest(String url) {
        boolean result = false;
        try {
            // A url with no entry reads as false.
            result = requests.getBoolean(url);
        } catch (JSONException e) {
        }
        return result;
    }

    /**
     * Registra que existe uma chamada do cloud
     * @param url
     * 			url alvo do getImageFromCloud
     * @param request
     * 			resultado (request or not request)
     */
    public void setRequest(String url, boolean request) {
        try {
            requests.put(url, request);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Takes the id already mapped for this url if there is one. Otherwise it builds the id from
     * String.hashCode, which can be negative (for example "img_-42.png"). Urls ending in ".jpg" in
     * any case get ".jpg"; all other urls get ".png". Null, "null" and "" map to "img_.jpg".
     */
    private String urlToFileName(String imageurl) {
		String id;
		try {
			id = ids.getString(imageurl);			
		} catch (JSONException e) {			
			if(imageurl == null || imageurl.equals("null") || imageurl.equals("")){
                id = "img_.jpg";
			}else{				
				if(imageurl.toLowerCase().endsWith(".jpg")){		
					id = String.format("img_%d.jpg", imageurl.hashCode());
				}else{					
					id = String.format("img_%d.png", imageurl.hashCode());
				}
			}
		}
		return id;
	}

	private String getUrlForID(String id) {

        // Iteration over ids is guarded by the same ids lock used
        // elsewhere.
        synchronized (ids){ // Verificar possibilidade de fazer esse método thread-safe 

            Iterator<String> it = ids.keys();
            String imageurl = null;

            while(it.hasNext()){

                imageurl = it.next();
                try {
                    String id_ = ids.getString(imageurl);
                    // Drops the four-character extension of the stored id, so "img_123.jpg" becomes
                    // "img_123". That base followed by "." or "_" also matches sized names such as
                    // "img_123_200.jpg". The first url in key order whose id matches wins.
                    id_ = id_.substring(0, id_.length() - 4);

                    if(id.startsWith(id_ + ".") || id.startsWith(id_ + "_")){
                        break;
                    }else{
                        imageurl = null;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return imageurl;
        }
	}

	private boolean hasEntry(String url,String DIR){
		
		File dirFile = context.getDir(DIR, Context.MODE_PRIVATE);
		File file = new File(dirFile, url);
	
		boolean result = file.exists();//a imagem pode não ter sido carregada
		
		Log.d("===== hasEntry >>>>>", ""+result);
		
		return result;
	}
	
	/**
	 * Verifica se a imagem pedida já foi carregada no cache
	 * @param url
	 * 			url original da imagem considerada
	 * @return
	 * 			boleano referente a condição acima, se já foi encontrada false se não.  
	 */
	public boolean isAlreadyLoaded(String url){
		try {
			ids.getString(url);
			return true;
		} catch (JSONException e) {
			return false;
		}
	}
	
	
	private void saveBitmap(String url,Bitmap bitmap,String DIR){
		try{
			if(bitmap == null){
				Log.d("bitmap null", "bitmap null");
			}else{
				File dirFile = context.getDir(DIR, Context.MODE_PRIVATE);
				//You cannot be sure that a file located at /data/data/yourapp/yourfilename exists.
				String newFilePath = String.format("%s%s%s", dirFile.getAbsolutePath(), File.separator, url);

				Log.d("===== savebitmap >>>>", newFilePath);

				// Eviction runs before the new file is written, so it can delete older files, and
				// their url mappings, to make room.
				releaseCache(dirFile.length(),DIR);

				FileOutputStream out = null;
				try {
					out = new FileOutputStream(newFilePath);
					// The data is always written as PNG, even under a ".jpg" name. The quality
					// value 100 has no effect for PNG.
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
					out.flush();
				} catch (Exception e) {
					throw new RuntimeException(e);
				} finally {
					try{
						out.close();
					} catch (IOException e) {					}
				}
			}
		}finally{			
		}
	}

	
	private void releaseCache(long deslocMemory, String DIR) {
		long totalMemoryOcupate = getImagesSize(DIR);
		
		// The cache limit is 10,000,000 bytes. Files are deleted oldest first, and their url
		// mappings removed, until the total is below the limit.
		if((deslocMemory+totalMemoryOcupate) > 10000000L){
			
			File[] files = getDirImage(DIR); 
			files = orderFiles(files);
			
			for(File f:files){
				String tempUrl = getUrlForID(f.getName());
                synchronized (ids){
                    ids.remove(tempUrl);
                    ids.remove(tempUrl);
                }
                synchronized (requests){
                    requests.remove(tempUrl);
                    requests.remove(tempUrl);
                }
				totalMemoryOcupate -= f.length();
				f.delete();
				if(totalMemoryOcupate < 10000000L){
					break;					
				}
			}
		}
	}

    public void releaseAllCache(){
       
    	File[] files = getDirImage(DIR); 
		files = orderFiles(files);
		
		for(File f:files){
			String tempUrl = getUrlForID(f.getName());
            synchronized (ids){
                ids.remove(tempUrl);
                ids.remove(tempUrl);
            }
            synchronized (requests){
                requests.remove(tempUrl);
                requests.remove(tempUrl);
            }
			f.delete();
		}
    }

	private File[] orderFiles(File[] files) {

		// Bubble sort, in place, by lastModified ascending, so the oldest file comes first.
		for(int i =0; i < files.length-1; i++){
			for(int j =0; j < files.length-1-i; j++){

				if(files[j+1].lastModified() < files[j].lastModified()){
					File aux = files[j+1];
					files[j+1] = files[j];
					files[j] = aux;
				}
			}
		}

		return files;
	}
	
	/**
	 * Retorna o tamanho total das images no cache
	 * @param DIR
	 * 			diretório alvo
	 * @return
	 * 			tamanho dos arquivos de images contidos no diretório especificado
	 */
	private long getImagesSize(String DIR) {
		long size = 0;
		File[] files = getDirImage(DIR);
		for(File f:files){
			size += f.length();
		}
		return size;
	}

    private String searchOnCache(String id, String DIR) {

        String id_ = id.replace(".jpg", "");

        File[] files = getDirImage(DIR);
        files = orderFiles(files);

        String tempUrl = null;

        for(File f:files){
            tempUrl = f.getName();
            // Substring match on the name, taking the oldest matching file first. The result is
            // null when no file name contains the id.
            if(tempUrl.contains(id_)){
                break;
            }else{
                tempUrl = null;
            }
        }
        return tempUrl;
    }
	
	private File[] getDirImage(String DIR){
		File dirFile = context.getDir(DIR, Context.MODE_PRIVATE);
		return dirFile.listFiles();		
	}

    /**
     * Retorna um HashTable de bitmaps, a partir de um CharSequence de urls
     * @param images
     *          CharSequence de urls das imagens
     * @param dimension
     *           dimensão da imagem em quadrado, 0 para original
     * @return
     *           HashTable de bitmaps
     */
	public Hashtable<Integer, Bitmap> getListImages(CharSequence[] images,int dimension) {
        Hashtable<Integer, Bitmap> imagesMap = new Hashtable<Integer, Bitmap>();

        int i = 0;
        for (CharSequence MyCharSequence : images) {
            // Empty entries are skipped and do not take an index, so the keys run 0..n-1 over the
            // non-empty urls only.
            if (MyCharSequence.toString().length() > 0) {
                ImageHandler handler = getHandler(MyCharSequence +"&ImgSuffix=_s", dimension);
                setBitmap(handler, dimension);
                if (handler.getImage() != null) {
                    imagesMap.put(i, handler.getImage());
                }
                i++;
            }
        }
        return imagesMap;
    }
}
