/*
 * Backs the class 12 board list: every row takes its title and logo from two parallel arrays, gets
 * a striped background, and on tap opens WebViewActivity with that row's link. The link comes from
 * the first BoardLabels object the activity passed in, picked by row position in a fixed order
 * that has to match the title array. The title array alone decides how many rows there are.
 */
package zalrizo.developingpanda.adapters;

import zalrizo.developingpanda.R;
import zalrizo.developingpanda.activities.WebViewActivity;
import zalrizo.developingpanda.model.BoardLabels;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Class12Adapter extends RecyclerView.Adapter<Class12Adapter.Class12ViewHolder> {

    /**
     * Row titles; their count is the row count.
     */
    public String[] title;
    /**
     * Drawable IDs matching title by index; needs at least as many entries as title.
     */
    public int[] images;
    /**
     * Parsed server reply; only the first element is used, so it needs at least one entry.
     */
    public BoardLabels[] boardLabels;

    /**
     * Context from which the click handler starts the web view activity.
     */
    Context context;

    /**
     * Stores the arrays as given, without copies, so changes the caller makes later appear in the
     * list.
     */
    public Class12Adapter(String[] title, int[] images, Context context,BoardLabels[] boardLabels) {
        this.title = title;
        this.images = images;
        this.context = context;
        this.boardLabels = boardLabels;
    }

    // Item count of the list.
    @Override
    public int getItemCount() {
        return title.length;
    }


    public Class12ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout params but not attached; RecyclerView adds the row
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_12_list_design, parent, false);
        return new Class12ViewHolder(view);
    }




    public void onBindViewHolder(Class12ViewHolder holder, final int position) {

        holder.title.setText(title[position]);
        // Stripes alternate between grey on even positions and white on odd ones, e.g. position 6
        // gives 6%2 = 0 and a grey row.
        if(position%2 == 0) {
            holder.container.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.icon.setImageResource(images[position]);

        // Read on each bind; an empty array would throw here, which the activity's length check
        // keeps from happening.
        final BoardLabels boardlabels = boardLabels[0];


        // Each bind sets a fresh listener, replacing any left on a recycled view and capturing
        // this bind's position, so a tap opens the link for the row as last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WebViewActivity.class);



                // Pick the result link of the board shown in this row.
                String link;
                // Positions map to links in the activity's title order, e.g. position 10 is JAMMU
                // KASHMIR BOARD and reads getJammuKashmirBoard().
                if(position == 0) {
                    link = boardlabels.getApBoard();
                } else if(position == 1) {
                    link = boardlabels.getAssamBoard();
                }
                else if(position == 2) {
                    link = boardlabels.getBiharBoard();
                }
                else if(position == 3) {
                    link = boardlabels.getCbseBoard();
                }
                else if(position == 4) {
                    link = boardlabels.getCgbseBoard();
                }
                else if(position == 5) {
                    link = boardlabels.getGoaBoard();
                }
                else if(position == 6) {
                    link = boardlabels.getGujaratBoard();
                }
                else if(position == 7) {
                    link = boardlabels.getHbseBoard();
                }
                else if(position == 8) {
                    link = boardlabels.getHpBoard();
                }
                else if(position == 9) {
                    link = boardlabels.getIcseBoard();
                }
                else if(position == 10) {
                    link = boardlabels.getJammuKashmirBoard();
                }
                else if(position == 11) {
                    link = boardlabels.getJharkhandBoard();
                }
                else if(position == 12) {
                    link = boardlabels.getKarnatakaBoard();
                }
                else if(position == 13) {
                    link = boardlabels.getKeralaBoard();
                }
                else if(position == 14) {
                    link = boardlabels.getManipurBoard();
                }
                else if(position == 15) {
                    link = boardlabels.getMeghalayaBoard();
                }
                else if(position == 16) {
                    link = boardlabels.getMizoramBoard();
                }
                else if(position == 17) {
                    link = boardlabels.getMpBoard();
                }
                else if(position == 18) {
                    link = boardlabels.getMaharashtraBoard();
                }
                else if(position == 19) {
                    link = boardlabels.getNagalandBoard();
                }
                else if(position == 20) {
                    link = boardlabels.getNiosBoard();
                }
                else if(position == 21) {
                    link = boardlabels.getOrissaBoard();
                }
                else if(position == 22) {
                    link = boardlabels.getPunjabBoard();
                }
                else if(position == 23) {
                    link = boardlabels.getRajasthanBoard();
                }
                else if(position == 24) {
                    link = boardlabels.getRsosBoard();
                }
                else if(position == 25) {
                    link = boardlabels.getSikkimBoard();
                }
                else if(position == 26) {
                    link = boardlabels.getTamilNaduBoard();
                }
                else if(position == 27) {
                    link = boardlabels.getTelanganaBoard();
                }
                else if(position == 28) {
                    link = boardlabels.getTripuraBoard();
                }
                else if(position == 29) {
                    link = boardlabels.getUkBoard();
                }
                else if(position == 30) {
                    link = boardlabels.getUpBoard();
                }
                else if(position == 31) {
                    link = boardlabels.getWbBoard();
                }
                else {
                    // Any row past index 31 opens the web view without a link extra.
                    context.startActivity(i);
                    return;
                }


                // The link is handed on as received, without checks.
                i.putExtra("WebViewLink", link);
                context.startActivity(i);
            }
        });

    }

    /**
     * Caches the row's views, found once at inflation and reused for each bind.
     */
    public class Class12ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout container;

        public Class12ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.linearLayout);
        }
    }
}
