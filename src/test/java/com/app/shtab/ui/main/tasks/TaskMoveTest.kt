/*
 * Checks what a changed board position does to a task. Each test creates a task through
 * MobileApiDataSource, sends a ChangePositionBuilder body through changeTaskPosition, then reads
 * the task back with getTaskDetails and compares its status, order or labels. setUp must run
 * first, because every call goes to the URL that server.start() returned and works in the team
 * made for the signed-in user.
 */
package com.app.shtab.ui.main.tasks

import app.model.status.TaskModel
import com.app.shtab.datasource.api.datasource.MobileApiDataSource
import com.app.shtab.di.ChangePositionBuilder
import com.app.shtab.di.ChangePositionBuilder.Column
import com.app.shtab.di.ChangePositionBuilder.FieldFrom
import com.app.shtab.di.ChangePositionBuilder.FieldTo
import com.app.shtab.di.ChangePositionBuilder.Order
import com.app.shtab.di.ChangePositionBuilder.Status
import com.app.shtab.services.ShtabSettings
import com.app.shtab.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.BackendServer

/** A card dropped on another board column: the change-position body the board sends, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskMoveTest {
    private val server = BackendServer()
    private lateinit var koin: Koin
    private var teamId = 0

    @Before
    fun setUp() {
        // GlobalContext.get() throws unless Koin is already running, so the dependencies that
        // api() pulls must be started before setUp.
        koin = GlobalContext.get()
        ShtabSettings.baseUrl = server.start()
        teamId = server.createTeam(server.signIn(), "Acme")
    }

    @After
    fun tearDown() {
        // Stops Koin after each test so its global context does not carry into the next one.
        stopKoin()
        server.stop()
    }

    private fun api() = MobileApiDataSource(koin.get(), koin.get())

    /**
     * Creates the task in the team's first datasource. Keys in extra can override name or
     * datasource, because the right-hand map wins on duplicate keys in a Map plus.
     */
    private suspend fun task(extra: Map<String, Any> = emptyMap()): TaskModel {
        val source = api().getDatasourceList(teamId).data!!.resultsSafe.first()
        return api().createTask(teamId, mapOf<String, Any>("name" to "Fix the roof", "datasource" to source.getId()!!) + extra).data!!
    }

    @Test
    fun aStatusColumnSetsTheStatusAndTheNoStatusColumnClearsIt() = runBlocking {
        // The last status is the target below, so the list must not be empty; last() throws
        // otherwise.
        val statuses = api().statusList(teamId, viewType = "all-in-one", boardId = null).data!!
        val created = task()

        api().changeTaskPosition(created.id, ChangePositionBuilder().apply {
            addField(Order(1500.0))
            addField(Status(statuses.last().id))
        })
        val moved = api().getTaskDetails(created.id).data!!
        assertEquals(statuses.last().id, moved.status?.id)
        assertEquals(1500.0, moved.order, 0.0)

        // A body holding only Status(null) must leave the task with no status.
        api().changeTaskPosition(created.id, ChangePositionBuilder().apply { addField(Status(null)) })
        assertNull(api().getTaskDetails(created.id).data!!.status)
    }

    @Test
    fun aLabelColumnMovesTheTaskFromOneLabelToTheOther() = runBlocking {
        // Destructuring takes the first two labels, so the team needs at least two; a shorter list
        // throws IndexOutOfBoundsException.
        val (bug, feature) = api().tasksLabelList(teamId, viewType = "all-in-one").data!!
        val created = task(mapOf("task_labels" to bug.id))

        // A label move names the label left, the label entered and the column kind. Afterwards the
        // task must hold only the new label, which the list equality below requires.
        api().changeTaskPosition(created.id, ChangePositionBuilder().apply {
            addField(FieldFrom(bug.id))
            addField(FieldTo(feature.id))
            addField(Column(com.app.shtab.domain.enums.TaskFilter.TASK_LABEL.columnFilter))
        })

        assertEquals(listOf(feature.id), api().getTaskDetails(created.id).data!!.taskLabels?.map { it.id })
    }
}
