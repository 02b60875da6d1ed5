package app.tree2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.logging.Logger
import com.app.shtab.R
import com.app.shtab.ui.custom.AvatarView
import we.a_2

internal class TeamNode(context: Context) : a_2.a_3(context) {

    override fun a(node: a_2, value: Any): View {

        // value must be a TeamTree.TeamNodeValue, or the cast throws ClassCastException.
        with(value as TeamTree.TeamNodeValue) {

            val view = LayoutInflater.from(e).inflate(R.layout.layout_team_node, null, false)

            val nodeValue = view.findViewById<View>(R.id.node_value) as TextView
            val avatarView = view.findViewById<AvatarView>(R.id.avatar_view)

            with(team) {

                nodeValue.setText(name)

                // The avatar is drawn from the team's name, color and avatar.
                avatarView!!.bindAvatar(name, color, avatar, true)
            }
            return view
        }
    }

    override fun e(active: Boolean) {
        // Only logs the flag. The row itself does not change.
        Logger.logd("TeamHolder.toggle() active = $active")
    }

    override fun b(): Int {
        return R.style.TreeNodeStyleCustom
    }
}
