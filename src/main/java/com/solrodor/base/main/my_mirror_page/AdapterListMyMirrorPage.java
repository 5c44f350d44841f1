/*
 * Flattens a JSON array of sections, each holding a "name" and a "news" array, into one list of
 * rows: a header row for each section, followed by a capped number of that section's articles.
 * calculateTitlePositions works out in advance where each header falls and how many rows there
 * are. getView then calls calculate to map a row back to a section index and an article offset. It
 * leaves these in shared fields that getItemViewType and the row builders read, so calculate must
 * run first. A row is built as a header, a paged carousel for a section named "top features", a
 * large headline for the first article of the first section, or a plain item, and taps hand the
 * section's news array to the hosting activity through setParameter before opening another screen.
 */
package com.solrodor.base.main.my_mirror_page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.KogiActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.viewpager.CarouselViewPager;
import com.flurry.android.FlurryAgent;
import com.pelsanex.bitmapfun.ImageWorker;
import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.main.MirrorNewsApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AdapterListMyMirrorPage extends BaseAdapter {

    /**
     * Article offset within its section for the row last passed to calculate; it stays 0 for row
     * 0.
     */
    private int calculatedPosition;
    /**
     * Row index of each section header, kept in data order, so an index into this list is also a
     * section index into data.
     */
    private ArrayList<Integer> titlePositions = new ArrayList<Integer>();
    private ArrayList<String> titleTexts = new ArrayList<String>();
    private ImageWorker mImageWorker;
    private JSONArray data;
    private Context context;
    /**
     * Name of the section that owns the last calculated row; it stays empty when no header comes
     * before the row, as for row 0.
     */
    private String section;
    private int sectionPosition;
    /**
     * Row count reported by getCount: headers plus capped articles, as fixed by
     * calculateTitlePositions.
     */
    private int totalItems = 0;
    boolean viewPagerReady = false;

    private final int VIEW_TYPE_COUNT = 4;
    private final int VIEW_TYPE_TITLE = 0;
    private final int VIEW_TYPE_CAROUSEL = 1;
    private final int VIEW_TYPE_HEADLINE = 2;
    private final int VIEW_TYPE_ITEM = 3;


    public AdapterListMyMirrorPage(Context context, JSONArray data, ImageWorker mImageWorker) {
        super();
        this.context = context;
        // A null array is swapped for an empty one so that length() works and the list shows zero
        // rows.
        if(data!=null) {
            this.data = data;
        } else {
            this.data = new JSONArray();
        }
        this.mImageWorker = mImageWorker;
        // Must run here because getCount and every row lookup depend on the positions it fills in.
        calculateTitlePositions();
    }

    /**
     * Places each header after all earlier headers and after the visible articles of earlier
     * sections. A section whose name contains "top features" takes one row for its carousel; any
     * other section shows min(INT_MAX_ARTICLES, default 3, its news length) rows. Example with a
     * cap of 3 and sections of 5, 8 (top features) and 2 articles: headers land at rows 0, 4 and
     * 6, articles take 3, 1 and 2 rows, and the total is 9.
     */
    private void calculateTitlePositions()
    {
        titlePositions = new ArrayList<Integer>();
        int count_titles = data.length();
        int count_articles = 0;
        for(int i=0;i<count_titles;i++)
        {
            // The header's row is the number of article rows counted so far plus one row for each
            // earlier header.
            titlePositions.add(count_articles + i);
            try
            {
                titleTexts.add(data.getJSONObject(i).getString("name"));
                int iMaxArticles;
                // Locale.UK fixes the lowercasing rules, so the match does not change with the
                // device locale.
                if(data.getJSONObject(i).getString("name").toLowerCase(Locale.UK).contains("top features")){
                    iMaxArticles = 1;
                }else {
                // The cap is read from an app-wide integer parameter, so the application context
                // must be a MirrorNewsApp.
                iMaxArticles = Math.min(
                                ((MirrorNewsApp) context.getApplicationContext()).getIntegerParameter(
                                        MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES,3)
                                ,data.getJSONObject(i).getJSONArray("news").length());
                }
                count_articles += iMaxArticles;
            }
            catch (JSONException e)
            {
                // A malformed section still keeps its header row but adds no article rows.
                e.printStackTrace();
            }
        }

        totalItems = count_articles + count_titles;
    }

    /**
     * Rebuilds the header positions and the row count for the new array.
     */
    public void setData(JSONArray data)
    {
        this.data = data;
        calculateTitlePositions();
    }

    @Override
    public int getCount()
    {
        return totalItems;
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Reads section, sectionPosition and calculatedPosition as left by the last calculate
        // call, so the row has to be calculated first, as getView does.
        if(position == 0 || titlePositions.contains(position))
        {
            return VIEW_TYPE_TITLE;
        }
        else if(section.toLowerCase(Locale.UK).contains("top features"))
        {
            return VIEW_TYPE_CAROUSEL;
        }
        else if(sectionPosition == 0 && calculatedPosition == 0)
        {
            return VIEW_TYPE_HEADLINE;
        }
        else
        {
            return VIEW_TYPE_ITEM;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        // Sets the shared section fields for this row before its type is chosen. The view passed
        // in is never reused: every call inflates a fresh layout.
        calculate(position);

        int type = getItemViewType(position);
        switch(type)
        {
            case VIEW_TYPE_HEADLINE:
                HeadlineHolder headlineHolder = new HeadlineHolder();
                // Inflating with a null parent drops the layout params declared on the XML root.
                view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_headline, null);

                headlineHolder.name  = (TextView) view.findViewById(R.id.tVMyMirrorHeadlineTitle);
                headlineHolder.image = (ImageView)view.findViewById(R.id.iVMyMirrorHeadlineImage);
                headlineHolder.section = section;
                headlineHolder.sectionPosition = sectionPosition;
                headlineHolder.position = calculatedPosition;

                view.setTag(headlineHolder);

                try
                {
                    // An entry with a "fake" key stands for a feed that failed to load; it shows
                    // the error text centred and no image.
                    if(data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).has("fake"))
                    {
                        headlineHolder.name.setText(context.getString(R.string.feed_error));
                        headlineHolder.name.setGravity(Gravity.CENTER);
                        headlineHolder.image.setVisibility(View.GONE);
                    }
                    else
                    {
                        try
                        {
                            // Titles hold HTML, so Html.fromHtml renders entities and markup
                            // rather than showing raw tags.
                            headlineHolder.name.setText(android.text.Html.fromHtml(
                                    data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).getString("title")
                            ));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        try {
                            String logoUrl = data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).getString("media:thumbnail");
                            mImageWorker.loadImage(logoUrl, headlineHolder.image);
                        } catch (Throwable t) {
                            headlineHolder.image.setImageResource(R.drawable.placeholder_big);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Takes the indexes from the tag rather than from the outer
                                // fields, because those fields change with every later getView
                                // call.
                                HeadlineHolder holder = (HeadlineHolder)v.getTag();
                                ((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION,context.getString(R.string.my_app) + " - " + holder.section);
                                // The detail screen receives the whole section array through the
                                // activity parameter and the tapped article's offset as
                                // news_selected.
                                Intent i = new Intent(context, NewsDetailActivity.class);
                                i.putExtra("news_selected", holder.position);
                                try
                                {
                                    ((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA,data.getJSONObject(holder.sectionPosition).getJSONArray("news"));
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                // An empty section name falls back to the default page title.
                                if(holder.section.equals(""))
                                {
                                    i.putExtra("newsDetailsTitle",context.getString(R.string.news_my_mirror_title));
                                }
                                else
                                {
                                    i.putExtra("newsDetailsTitle",holder.section);
                                }
                                i.putExtra("fatherActivity", MyMirrorPageFragment.class.getSimpleName());
                                context.startActivity(i);
                            }
                        });
                    }
                } 
                catch (JSONException e) 
                {
                    e.printStackTrace();
                }
                break;

            case VIEW_TYPE_CAROUSEL:
                view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_carousel, null);

                final LinearLayout layout = (LinearLayout)view.findViewById(R.id.lLMyMirrorListCarouselDotLayout);
                final CarouselViewPager pager = (CarouselViewPager)view.findViewById(R.id.vPMyMirrorListCarouselViewPager);
                final AdapterCarouselViewPager adapter = new AdapterCarouselViewPager(
                        context,
                        data,
                        section,
                        sectionPosition);

                // The listener is attached before the adapter, so every page change redraws the
                // dots.
                pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {}

                    @Override
                    public void onPageSelected(final int position) {
                        setPager(pager, layout);
                    }

                    @Override
                    public void onPageScrollStateChanged(final int state) {}
                });
                pager.setAdapter(adapter);
                // Starts the pager at the page that getMiddlePos(0) returns, then draws the dots
                // for that page.
                pager.setCurrentItem(adapter.getMiddlePos(0));

                setPager(pager, layout);
                break;

            case VIEW_TYPE_TITLE:
                TitleHolder titleHolder = new TitleHolder();
                view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_header, null);

                titleHolder.name = (TextView)view.findViewById(R.id.tVMyMirrorListHeader);
                titleHolder.image = (ImageView)view.findViewById(R.id.iVMyMirrorListHeader);
                view.setTag(titleHolder);
                // Finds this header's section index by matching its row against the header
                // positions, scanning from the end.
                for(int it = titlePositions.size()-1; it >= 0; it--)
                {
                    if(titlePositions.get(it) == position)
                    {
                        titleHolder.sectionPosition = it;
                        break;
                    }
                }

                try
                {
                    // lastIndexOf picks the same section index that the loop above found.
                    titleHolder.name.setText(data.getJSONObject(titlePositions.lastIndexOf(position)).getString("name"));
                    titleHolder.section = data.getJSONObject(titlePositions.lastIndexOf(position)).getString("name");
                }
                catch (JSONException e)
                {
                    titleHolder.name.setText("");
                    e.printStackTrace();
                }


                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent motionEvent) {
                        // Both branches reset the same background, and returning false passes the
                        // event on to the click listener.
                        if(motionEvent.getAction() == MotionEvent.ACTION_CANCEL)
                        {
                            v.setBackgroundColor(context.getResources().getColor(R.color.my_mirror_header_background));
                        }
                        else
                        {
                            v.setBackgroundColor(context.getResources().getColor(R.color.my_mirror_header_background));
                        }
                        return false;
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        TitleHolder holder = (TitleHolder)v.getTag();
                        try {
                            ((KogiActivity) context).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION,
                                    context.getString(R.string.my_app) + " - " +
                                            holder.section);

                            // Flurry logging runs only when the flurry_active resource is true;
                            // any failure in this block is printed and the click goes on.
                            if(((Activity)context).getResources().getBoolean(R.bool.flurry_active)) {
                                Map<String, String> dimensions = new HashMap<String, String>();
                                dimensions.put("Parameter", holder.section);
                                FlurryAgent.logEvent(context.getString(R.string.flurry_event_my_mirror), dimensions);
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }

                        // A header tap opens the section's full list, passing the section's name
                        // and index and a flag that hides the sub-menu.
                        Intent i = new Intent(context, MyMirrorNewsListActivity.class);
                        try
                        {
                            ((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA,data.getJSONObject(holder.sectionPosition).getJSONArray("news"));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                            // Without the section's news array, the list screen is not opened.
                            return;
                        }
                        i.putExtra("newsDetailsTitle", holder.section);
                        i.putExtra("sectionPosition", holder.sectionPosition);
                        i.putExtra("hideSubMenu", true);
                        i.putExtra("fatherActivity", MyMirrorPageFragment.class.getSimpleName());
                        i.putExtra("father", "MyMirror");

                        v.setBackgroundColor(context.getResources().getColor(R.color.my_mirror_header_background));

                        context.startActivity(i);

                    }
                });
                break;

            case VIEW_TYPE_ITEM:
                ViewHolderMyMirror holder = new ViewHolderMyMirror();
                view = LayoutInflater.from(context).inflate(R.layout.my_mirror_page_list_item, null);

                holder.name  = (TextView) view.findViewById(R.id.tVMyMirrorChildText);
                holder.image = (ImageView)view.findViewById(R.id.iVMyMirrorChildImage);
                holder.section = section;
                holder.sectionPosition = sectionPosition;
                holder.position = calculatedPosition;

                view.setTag(holder);

                try
                {
                    if(data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).has("fake"))
                    {
                        holder.name.setText(context.getString(R.string.feed_error));
                        holder.name.setGravity(Gravity.CENTER);
                        holder.image.setVisibility(View.GONE);
                    }
                    else
                    {
                        try
                        {
                            holder.name.setText(android.text.Html.fromHtml(
                                    data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).getString("title")
                            ));
                        }
                        catch (JSONException e)
                        {
                            e.printStackTrace();
                        }

                        try {
                            String logoUrl = data.getJSONObject(sectionPosition).getJSONArray("news").getJSONObject(calculatedPosition).getString("media:thumbnail");
                            mImageWorker.loadImage(logoUrl, holder.image);
                        } catch (Throwable t) {
                            holder.image.setImageResource(R.drawable.placeholder_big);
                        }

                        view.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewHolderMyMirror holder = (ViewHolderMyMirror)v.getTag();
                                ((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.ST_CURRENT_FLURRY_SECTION,context.getString(R.string.my_app) + " - " + holder.section);
                                Intent i = new Intent(context, NewsDetailActivity.class);
                                i.putExtra("news_selected", holder.position);
                                try
                                {
                                    ((KogiActivity)context).setParameter(MirrorNewsApp.PARAMETERS.JA_NEWS_DATA,data.getJSONObject(holder.sectionPosition).getJSONArray("news"));
                                }
                                catch (JSONException e)
                                {
                                    e.printStackTrace();
                                }
                                if(holder.section.equals(""))
                                {
                                    i.putExtra("newsDetailsTitle",context.getString(R.string.news_my_mirror_title));
                                }
                                else
                                {
                                    i.putExtra("newsDetailsTitle",holder.section);
                                }
                                i.putExtra("fatherActivity", MyMirrorPageFragment.class.getSimpleName());
                                context.startActivity(i);
                            }
                        });
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }
        return view;
    }


    /**
     * Maps a flat row to its section by taking the last header strictly before it; the article
     * offset is the distance past that header minus one. Example with headers at 0, 4 and 6: row 7
     * gives section 2, offset 0, and row 3 gives section 0, offset 2. Row 0 has no earlier header
     * and keeps the defaults 0, 0 and an empty name. A header row gets the values of the section
     * before it, which the header branch ignores.
     */
    private void calculate(int position)
    {
        calculatedPosition = 0;
        sectionPosition = 0;
        section = "";
        for(int i = titlePositions.size()-1; i >= 0; i--)
        {
            if(titlePositions.get(i) >= position)
            {
                continue;
            }

            calculatedPosition = position - titlePositions.get(i) - 1;
            sectionPosition = i;
            try
            {
                section = data.getJSONObject(i).getString("name");
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }

            break;
        }
    }

    /**
     * Rebuilds the dot strip from scratch with one dot per carousel item. The dot equal to the
     * current page modulo getMaxPosition is drawn pale and the rest grey. When the pager has no
     * adapter, the strip is only cleared.
     */
    private void setPager(CarouselViewPager pager, LinearLayout layout){
        AdapterCarouselViewPager adapter = (AdapterCarouselViewPager)pager.getAdapter();
        layout.removeAllViews();
        if(adapter!=null) {
            for (int i = 0; i < adapter.getItems(); i++) {
                ImageView dot = new ImageView(context);
                // These padding values are raw pixels, not density-independent units.
                dot.setPadding(10, 0, 10, 10);
                dot.setImageResource(i == pager.getCurrentItem() % adapter.getMaxPosition() ? R.drawable.dot_pale : R.drawable.dot_grey);
                layout.addView(dot);
            }
        }
    }
}
