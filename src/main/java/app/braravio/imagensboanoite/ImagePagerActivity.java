/*
 * Shows a swipeable, title-less pager of images whose URIs arrive in the launching Intent. It
 * starts at the index passed in, or at the index saved when the activity was recreated. An inner
 * adapter builds each page on demand and loads its image through the inherited imageLoader with
 * one shared set of display options, showing a spinner while loading and a toast on failure.
 * Tapping an image asks for confirmation and then opens a share chooser for a drawable resource
 * named from a string resource plus the page index. Building pages at multiples of 12 requests an
 * interstitial ad, which is requested only after a fixed cutoff date and shows itself as soon as
 * it loads.
 */
package app.braravio.imagensboanoite;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImagePagerActivity extends BaseActivity {

    /**
     * Bundle key that carries the current page index across activity recreation.
     */
    private static final String STATE_POSITION = "STATE_POSITION";

    /**
     * Built once in onCreate and shared by every page's displayImage call, so it must exist before
     * the adapter creates any page.
     */
    DisplayImageOptions options;

    ViewPager pager;
    /**
     * URIs from the launching Intent; the adapter receives this same array reference.
     */
    String[] imageUrls;
    
    /**
     * Replaced by a new instance on each ad request; the load listener reads this field when it
     * shows the ad.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, or Android throws,
        // so this order must stay.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ac_image_pager);
        
        // The launching Intent must carry extras with a String[] under Constants.Extra.IMAGES; the
        // start index defaults to 0.
        Bundle bundle = getIntent().getExtras();
        assert bundle != null;
        imageUrls = bundle.getStringArray(Constants.Extra.IMAGES);
        int pagerPosition = bundle.getInt(Constants.Extra.IMAGE_POSITION, 0);
        // A saved index overrides the Intent's index, so after rotation the pager reopens on the
        // page the user was viewing and not on the original start page.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        }
        // Empty URIs and failed loads show placeholder drawables. Resetting the view before
        // loading keeps a reused view from briefly showing an older bitmap. RGB_565 uses 2 bytes
        // per pixel instead of 4, and EXIF orientation is applied before a 300 ms fade-in.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.ic_empty)
                .showImageOnFail(R.drawable.ic_error)
                .resetViewBeforeLoading(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new FadeInBitmapDisplayer(300))
                .build();

        pager = findViewById(R.id.pager);
        // The adapter has to be set first; setCurrentItem then picks a page among its items, and
        // ViewPager clamps an index past the end to the last page.
        pager.setAdapter(new ImagePagerAdapter(imageUrls));
        pager.setCurrentItem(pagerPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate on recreation.
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }
    
    /**
     * Requests one interstitial ad and shows it as soon as it loads. Nothing is requested on or
     * before the cutoff date, and each call builds a fresh InterstitialAd.
     */
    public void AdMobIntersticial(){  
        
        Date date = new Date();
        
        // The pattern is day/month/year, so the literal below is read in that field order.
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat("dd/MM/yyyy");
        try
        {
           Date date1 = simpleDateFormat.parse("06/07/2015");
           // after() is strict, so the ad is requested only once the current time is past the
           // parsed cutoff instant.
           if (date.after(date1))
           {
       		mInterstitialAd = new InterstitialAd(this);
       		// The ad unit id comes from a string resource, so it can be changed without touching
       		// this code.
       		mInterstitialAd.setAdUnitId((String)getResources().getText(R.string.ADMOD_INTERSTICIAL_IMAGENS));
       		
       		AdRequest adRequestInter = new AdRequest.Builder().build();

       		// The listener is attached before loadAd so the asynchronous load result is not
       		// missed; nothing happens when the ad is closed.
       		mInterstitialAd.setAdListener(new AdListener() {
       	        @Override
       	        public void onAdLoaded() {
       	        	mInterstitialAd.show();
       	        }
       	        @Override
       	        public void onAdClosed() {
       	        }
       	    });
               mInterstitialAd.loadAd(adRequestInter);
           }
           
        } catch (ParseException e) {
           e.printStackTrace();
        }
	}

    /**
     * Creates each page's view on request from the ViewPager and uses that view itself as the page
     * key.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private String[] images;
        /**
         * Taken from the activity at construction and reused for every page.
         */
        private LayoutInflater inflater;
        
        ImagePagerAdapter(String[] images) {
            this.images = images;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view that instantiateItem returned, so removing it undoes the addView
            // there.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Pages run from index 0 to images.length - 1; trigger positions at or past the length
            // are never reached.
            return images.length;
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // Inflated without attaching (false) so the layout params come from the container; the
            // view is added explicitly just before returning.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, view, false);
            assert imageLayout != null;
            ImageView imageView = imageLayout.findViewById(R.id.image);
            
            // Trigger checks at 12, 24 and so on up to 1008; position 0 never triggers. ViewPager
            // also builds neighbour pages, by default one on each side, so moving to page 11
            // builds page 12 and requests an ad. A page that is destroyed and built again requests
            // another ad.
            if (position==12)
            	AdMobIntersticial();
            
            if (position==24)
            	AdMobIntersticial();
            
            if (position==36)
            	AdMobIntersticial();
            
            if (position==48)
            	AdMobIntersticial();
            
            if (position==60)
            	AdMobIntersticial();
            
            if (position==72)
            	AdMobIntersticial();
            
            if (position==84)
            	AdMobIntersticial();
            
            if (position==96)
            	AdMobIntersticial();
            
            if (position==108)
            	AdMobIntersticial();
            
            if (position==120)
            	AdMobIntersticial();
            
            if (position==132)
            	AdMobIntersticial();
            
            if (position==144)
            	AdMobIntersticial();
            
            if (position==156)
            	AdMobIntersticial();
            
            if (position==168)
            	AdMobIntersticial();
            
            if (position==180)
            	AdMobIntersticial();
            
            if (position==192)
            	AdMobIntersticial();
            
            if (position==204)
            	AdMobIntersticial();
            
            if (position==216)
            	AdMobIntersticial();
            
            if (position==228)
            	AdMobIntersticial();
            
            if (position==240)
            	AdMobIntersticial();
            
            if (position==252)
            	AdMobIntersticial();
            
            if (position==264)
            	AdMobIntersticial();
            
            if (position==276)
            	AdMobIntersticial();
            
            if (position==288)
            	AdMobIntersticial();
            
            if (position==300)
            	AdMobIntersticial();
            
            if (position==312)
            	AdMobIntersticial();
            
            if (position==324)
            	AdMobIntersticial();
            
            if (position==336)
            	AdMobIntersticial();
            
            if (position==348)
            	AdMobIntersticial();
            
            if (position==360)
            	AdMobIntersticial();
            
            if (position==372)
            	AdMobIntersticial();
            
            if (position==384)
            	AdMobIntersticial();
            
            if (position==396)
            	AdMobIntersticial();
            
            if (position==408)
            	AdMobIntersticial();
            
            if (position==420)
            	AdMobIntersticial();
            
            if (position==432)
            	AdMobIntersticial();
            
            if (position==444)
            	AdMobIntersticial();
            
            if (position==456)
            	AdMobIntersticial();
            
            if (position==468)
            	AdMobIntersticial();
            
            if (position==480)
            	AdMobIntersticial();
            
            if (position==492)
            	AdMobIntersticial();
            
            if (position==504)
            	AdMobIntersticial();
            
            if (position==516)
            	AdMobIntersticial();
            
            if (position==528)
            	AdMobIntersticial();
            
            if (position==540)
            	AdMobIntersticial();
            
            if (position==552)
            	AdMobIntersticial();
            
            if (position==564)
            	AdMobIntersticial();
            
            if (position==576)
            	AdMobIntersticial();
            
            if (position==588)
            	AdMobIntersticial();
            
            if (position==600)
            	AdMobIntersticial();
            
            if (position==612)
            	AdMobIntersticial();
            
            if (position==624)
            	AdMobIntersticial();
            
            if (position==636)
            	AdMobIntersticial();
            
            if (position==648)
            	AdMobIntersticial();
            
            if (position==660)
            	AdMobIntersticial();
            
            if (position==672)
            	AdMobIntersticial();
            
            if (position==684)
            	AdMobIntersticial();
            
            if (position==696)
            	AdMobIntersticial();
            
            if (position==708)
            	AdMobIntersticial();
            
            if (position==720)
            	AdMobIntersticial();
            
            if (position==732)
            	AdMobIntersticial();
            
            if (position==744)
            	AdMobIntersticial();
            
            if (position==756)
            	AdMobIntersticial();
            
            if (position==768)
            	AdMobIntersticial();
            
            if (position==780)
            	AdMobIntersticial();
            
            if (position==792)
            	AdMobIntersticial();
            
            if (position==804)
            	AdMobIntersticial();
            
            if (position==816)
            	AdMobIntersticial();
            
            if (position==828)
            	AdMobIntersticial();
            
            if (position==840)
            	AdMobIntersticial();
            
            if (position==852)
            	AdMobIntersticial();
            
            if (position==864)
            	AdMobIntersticial();
            
            if (position==876)
            	AdMobIntersticial();
            
            if (position==888)
            	AdMobIntersticial();
            
            if (position==900)
            	AdMobIntersticial();
            
            if (position==912)
            	AdMobIntersticial();
            
            if (position==924)
            	AdMobIntersticial();
            
            if (position==936)
            	AdMobIntersticial();
            
            if (position==948)
            	AdMobIntersticial();
            
            if (position==960)
            	AdMobIntersticial();
            
            if (position==972)
            	AdMobIntersticial();
            
            if (position==984)
            	AdMobIntersticial();
            
            if (position==996)
            	AdMobIntersticial();
            
            if (position==1008)
            	AdMobIntersticial();
            
            // Each page's listener captures its own position, which names the file to share.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	// setCancelable(false) means the dialog can be dismissed only through Yes or
                	// No.
                	AlertDialog.Builder MensagemX = new AlertDialog.Builder(ImagePagerActivity.this);
                            MensagemX.setMessage(getResources().getText(R.string.Share)+"?")
                                    .setCancelable(false)
                                    .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    // The name joins the string resource and the index, for
                                    // example the FileString text followed by 5 on page 5. It
                                    // depends on the position, not on images[position].
                                    String filename = getResources().getText(R.string.FileString).toString()+position;
                                    
                                    Uri imageUri = Uri.parse("android.resource://" + getPackageName() + "/drawable/" + filename);
                        			    
                        			Intent intent = new Intent(Intent.ACTION_SEND);
                        			    intent.setType("image/*");
                        			    intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        			startActivity(Intent.createChooser(intent, getResources().getText(R.string.Share)));
                                }
                            })
                                    .setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id)
                                {
                                    dialog.cancel();
                                }
                            });
                            MensagemX.show();
                	}
              });

            // Final so the anonymous loading listener can reach it.
            final ProgressBar spinner = imageLayout.findViewById(R.id.loading);

            // Loads the URI for this position into the page's ImageView, using the shared options
            // and callbacks that toggle the spinner.
            imageLoader.displayImage(images[position], imageView, options, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    spinner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    String message = null;
                    // Maps each FailReason type to a short message for the toast.
                    switch (failReason.getType()) {
                        case IO_ERROR:
                            message = "Input/Output error";
                            break;
                        case DECODING_ERROR:
                            message = "Image can't be decoded";
                            break;
                        case NETWORK_DENIED:
                            message = "Downloads are denied";
                            break;
                        case OUT_OF_MEMORY:
                            message = "Out Of Memory error";
                            break;
                        case UNKNOWN:
                            message = "Unknown error";
                            break;
                    }
                    Toast.makeText(ImagePagerActivity.this, message, Toast.LENGTH_SHORT).show();

                    // The spinner is hidden on failure as well as on success, so it never stays
                    // visible after loading ends.
                    spinner.setVisibility(View.GONE);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    spinner.setVisibility(View.GONE);
                }
            });

            // Inserted at index 0 of the container, and the same view is returned as the page key.
            view.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // True only when the view is the layout that instantiateItem returned for that page.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
