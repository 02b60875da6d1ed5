package holder

import app.team.TeamModel

/**
 * What a node of the drawer's team tree holds.
 */
sealed class TreeItemData {
    /** A team's card in the teams section. */
    class TeamCardViewTreeItem : TreeItemData() {
        lateinit var teamEntity: TeamModel

        val team: TeamModel get() = teamEntity
    }
}
