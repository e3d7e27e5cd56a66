/*
 * Runs a suspend block inside a phase-specific session on the owner's state: the phase picks how
 * the state is opened, a successful block is committed, and the state is ended either way. Both
 * Flow and StepExecutor calls go through executeSteps.
 */
package app.coroutines

import access.AccessOwner
import flow.Flow
import flow.Phase
import step.StepCall
import step.StepExecutor

class FlowRunner(@JvmField val owner: FlowOwner) : Flow, StepExecutor {

    override suspend fun currentState(): Boolean = owner.state.snapshot()

    override suspend fun execute(phase: Phase, block: suspend (StepCall) -> Any?): Any? {
        return executeSteps(phase, block)
    }

    override suspend fun withResource(name: String, action: (ResourceHandle) -> Any?): Any? {
        // use closes the handle even if the action throws.
        return owner.openResource(name).use { handle -> action(handle) }
    }

    override fun getOwner(): AccessOwner = owner

    suspend fun executeSteps(phase: Phase, block: suspend (StepCall) -> Any?): Any? {
        val state = owner.state
        state.snapshot()

        // The phase decides how the state is opened before the block runs
        when (phase.ordinal) {
            0 -> state.beginFirstPhase()
            1 -> state.beginSecondPhase()
            2 -> state.beginThirdPhase()
            else -> throw NoWhenBranchMatchedException()
        }

        try {
            // The block gets a StepCall carrying this runner; if it throws, commit is skipped but
            // the finally still ends the state.
            val outcome = block(StepCall(1, this))
            state.commit()
            return outcome
        } finally {
            state.end()
            state.snapshot()
        }
    }
}
