/*
 * Shows leaderboard entries with rank, name, score and avatar. One random colour tints each row's
 * ring, avatar background and rank badge. Each bind loads the avatar through Picasso and builds
 * the three tinted drawables afresh. Because getItemViewType returns the position and each holder
 * is marked not recyclable, every row keeps its own views, and a colour is not carried over to
 * another entry.
 */
package com.obrizo.quizbuzz.Adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.obrizo.quizbuzz.Model.QuizLeader
import com.obrizo.quizbuzz.MyColor
import com.obrizo.quizbuzz.R
import com.example.myallexample.Network.Rettrofit
import com.squareup.picasso.Picasso

import java.util.ArrayList
import java.util.Random

class QuizLeaderBoardAdapter  (private val arrayList: ArrayList<QuizLeader>, private val context: Context): RecyclerView.Adapter<QuizLeaderBoardAdapter.ViewHolder>() {

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val rankPosition: TextView =itemView.findViewById(R.id.rankPosition)
        val name: TextView =itemView.findViewById(R.id.userName)
        val score: TextView =itemView.findViewById(R.id.quizScore)
        val circleImage : ImageView=itemView.findViewById(R.id.circleImage)
        val userLiner : View=itemView.findViewById(R.id.userLiner)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.quiz_leader_board_child,parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data =arrayList[position]
        holder.rankPosition.text=data.rankposition
        holder.name.text=data.name
        holder.score.text=data.score
        // Shows the user drawable until the image at the base URL plus the item's image path has
        // loaded.
        Picasso.get().load(Rettrofit.baseUrl+data.image).placeholder(R.drawable.user).into(holder.circleImage)
        Log.e("UserImagePath", Rettrofit.baseUrl+"upload/profile-pic/"+data.image)
        // Marks this holder as not recyclable, so its random colours stay with this row.
        holder.setIsRecyclable(false)
        try {
            val ring =
                context.resources.getDrawable(R.drawable.quiz_learder_image_shape_two).mutate() as GradientDrawable
            val avatarBackground =
                context.resources.getDrawable(R.drawable.quiz_learder_image_shape_one).mutate() as GradientDrawable
            val rankBadge =
                context.resources.getDrawable(R.drawable.quiz_rank_background_one).mutate() as GradientDrawable
            // One colour, picked from index 0..101 by nextInt(102), is shared by all three shapes
            // so that they match.
            val color: Int = Color.parseColor("#" + (MyColor().getColorList().get(Random().nextInt(101 + 1 - 0) + 0)));
            ring.setColor(color)
            avatarBackground.setColor(color)
            rankBadge.setColor(color)
            // The alphas use a 0 to 255 scale: the ring is the most see-through, the avatar
            // background sits in between, and the badge is fully opaque.
            ring.alpha=120
            avatarBackground.alpha=150
            rankBadge.alpha=255
            holder.userLiner.setBackground(ring)

            holder.circleImage.setBackground(avatarBackground)
            holder.rankPosition.setBackground(rankBadge)

        } catch (e: Exception) {
            // Any cast or colour error is printed, and the views keep the backgrounds they already
            // had.
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }
    /**
     * Returning the position gives every row its own view type, so RecyclerView never hands one
     * position's holder to another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
