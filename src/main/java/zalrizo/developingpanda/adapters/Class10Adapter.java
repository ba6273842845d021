/*
 * Feeds the class 10 board list: each row gets a title and logo from two parallel arrays and a
 * striped background, and tapping it opens WebViewActivity with the link for that row. Links come
 * from the first BoardNames object the activity received, chosen by row position in a fixed order
 * that must match the title array. The row count follows the title array alone.
 */
package zalrizo.developingpanda.adapters;

import zalrizo.developingpanda.R;
import zalrizo.developingpanda.activities.WebViewActivity;
import zalrizo.developingpanda.model.BoardNames;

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

public class Class10Adapter extends RecyclerView.Adapter<Class10Adapter.Class10ViewHolder> {

    /**
     * Titles by row; their length sets the row count.
     */
    public String[] title;
    /**
     * Drawable IDs parallel to title; must be at least as long.
     */
    public int[] images;
    /**
     * Parsed server reply; only element 0 is read, so it must hold at least one entry.
     */
    public BoardNames[] boardNames;

    /**
     * Used to start the web view activity from the click handlers.
     */
    Context context;

    /**
     * Keeps the arrays as passed, without copying, so later changes the caller makes to them show
     * up in the list.
     */
    public Class10Adapter(String[] title, int[] images, Context context,BoardNames[] boardNames) {
        this.title = title;
        this.images = images;
        this.context = context;
        this.boardNames = boardNames;
    }

    // Item count of the list.
    @Override
    public int getItemCount() {
        return title.length;
    }


    public Class10ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.class_10_list_design, parent, false);
        return new Class10ViewHolder(view);
    }




    public void onBindViewHolder(Class10ViewHolder holder, final int position) {

        holder.title.setText(title[position]);
        // Even rows are light grey and odd rows white, e.g. position 3 gives 3%2 = 1 and a white
        // row.
        if(position%2 == 0) {
            holder.container.setBackgroundColor(Color.parseColor("#E5E5E5"));
        } else {
            holder.container.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        holder.icon.setImageResource(images[position]);

        // Read on every bind; an empty array would throw here, which the activity's length check
        // prevents.
        final BoardNames boardnames = boardNames[0];


        // Each bind sets a new listener, replacing the old one on a recycled view and capturing
        // this bind's position, so a tap opens the link for the row as last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, WebViewActivity.class);



                // Pick the result link of the board shown in this row.
                String link;
                // Positions map to links in the same order as the activity's title array, e.g.
                // position 3 is CBSE BOARD and reads getCbseBoard().
                if(position == 0) {
                    link = boardnames.getApBoard();
                } else if(position == 1) {
                    link = boardnames.getAssamBoard();
                }
                else if(position == 2) {
                    link = boardnames.getBiharBoard();
                }
                else if(position == 3) {
                    link = boardnames.getCbseBoard();
                }
                else if(position == 4) {
                    link = boardnames.getCgbseBoard();
                }
                else if(position == 5) {
                    link = boardnames.getGoaBoard();
                }
                else if(position == 6) {
                    link = boardnames.getGujaratBoard();
                }
                else if(position == 7) {
                    link = boardnames.getHbseBoard();
                }
                else if(position == 8) {
                    link = boardnames.getHpBoard();
                }
                else if(position == 9) {
                    link = boardnames.getIcseBoard();
                }
                else if(position == 10) {
                    link = boardnames.getJammuKashmirBoard();
                }
                else if(position == 11) {
                    link = boardnames.getJharkhandBoard();
                }
                else if(position == 12) {
                    link = boardnames.getKarnatakaBoard();
                }
                else if(position == 13) {
                    link = boardnames.getKeralaBoard();
                }
                else if(position == 14) {
                    link = boardnames.getManipurBoard();
                }
                else if(position == 15) {
                    link = boardnames.getMeghalayaBoard();
                }
                else if(position == 16) {
                    link = boardnames.getMizoramBoard();
                }
                else if(position == 17) {
                    link = boardnames.getMpBoard();
                }
                else if(position == 18) {
                    link = boardnames.getMaharashtraBoard();
                }
                else if(position == 19) {
                    link = boardnames.getNagalandBoard();
                }
                else if(position == 20) {
                    link = boardnames.getNiosBoard();
                }
                else if(position == 21) {
                    link = boardnames.getOrissaBoard();
                }
                else if(position == 22) {
                    link = boardnames.getPunjabBoard();
                }
                else if(position == 23) {
                    link = boardnames.getRajasthanBoard();
                }
                else if(position == 24) {
                    link = boardnames.getRsosBoard();
                }
                else if(position == 25) {
                    link = boardnames.getSikkimBoard();
                }
                else if(position == 26) {
                    link = boardnames.getTamilNaduBoard();
                }
                else if(position == 27) {
                    link = boardnames.getTelanganaBoard();
                }
                else if(position == 28) {
                    link = boardnames.getTripuraBoard();
                }
                else if(position == 29) {
                    link = boardnames.getUkBoard();
                }
                else if(position == 30) {
                    link = boardnames.getUpBoard();
                }
                else if(position == 31) {
                    link = boardnames.getWbBoard();
                }
                else {
                    // A row past index 31 opens the web view with no link extra.
                    context.startActivity(i);
                    return;
                }


                // The link is passed on as received, without checks.
                i.putExtra("WebViewLink", link);
                context.startActivity(i);
            }
        });

    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on each bind.
     */
    public class Class10ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        LinearLayout container;

        public Class10ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            container = itemView.findViewById(R.id.linearLayout);
        }
    }
}
