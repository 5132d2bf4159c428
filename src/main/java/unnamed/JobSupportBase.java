/*
 * A completion node that lives in a job's state, either as the whole state or inside the job's
 * node list, and takes itself out of that state when notified. notifyCompletion reads the state
 * through getJob, so job must be assigned before any call. It then either unlinks this node from
 * the list with compare-and-swap on its next link, or swaps the job's state back to EMPTY_ACTIVE.
 * Subclasses supply handleFailure, and toString also reads the job.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class JobSupportBase extends CoroutineNode implements Awaitable, IncompleteState
{
	//job instance
	public JobHandle job;
	
	@Override
	public final void notifyCompletion()
	  {
	    JobHandle jobHandle = getJob();
	    for (;;)
	    {
	      // Each pass re-reads the state, so a swap that failed because the state changed is
	      // retried against the new state. A state that is some other JobSupportBase means this
	      // node is no longer the state, and nothing is done.
	      Object state = jobHandle.getState();
	      if (!(state instanceof JobSupportBase)) {
	        // the job keeps a node list: unlink this node from it
	        if ((state instanceof IncompleteState) && ((IncompleteState)state).getOwner() != null)
	        {
	          for (;;)
	          {
	            Object next = getNext();
	            // A ChildHandleHolder as next means this node is already marked removed, so the
	            // unlink happens at most once.
	            if ((next instanceof ChildHandleHolder)) {
	              return;
	            }
	            if (next == this) {
	              return;
	            }
	            CoroutineNode nextNode = (CoroutineNode)next;
	            Unsafe unsafe = UnsafeHolder.UNSAFE;
	            // The removal holder for the next node is created lazily and stored on that node,
	            // so later unlinks past it reuse the same object.
	            ChildHandleHolder removedHolder = (ChildHandleHolder)unsafe.getObjectVolatile(nextNode, CoroutineNode.REMOVED_REF_OFFSET);
	            if (removedHolder == null)
	            {
	              removedHolder = new ChildHandleHolder(nextNode);
	              unsafe.putObjectVolatile(nextNode, CoroutineNode.REMOVED_REF_OFFSET, removedHolder);
	            }
	            do
	            {
	              // The swap retries only while next is unchanged; if next has moved, the outer
	              // loop reads the new next and starts over.
	              if (unsafe.compareAndSwapObject(this, CoroutineNode.NEXT_OFFSET, next, removedHolder))
	              {
	                nextNode.correctPrevious();
	                return;
	              }
	            } while (unsafe.getObjectVolatile(this, CoroutineNode.NEXT_OFFSET) == next);
	          }
	        }
	        return;
	      }
	      if (state != this) {
	        return;
	      }
	      // this node is the job's whole state: replace it with the empty state
	      Unsafe unsafe = UnsafeHolder.UNSAFE;
	      do
	      {
	        if (unsafe.compareAndSwapObject(jobHandle, JobHandle.STATE_OFFSET, state, EmptyState.EMPTY_ACTIVE)) {
	          return;
	        }
	      } while (unsafe.getObjectVolatile(jobHandle, JobHandle.STATE_OFFSET) == state);
	    }
	  }
	
	@Override
	public final boolean isValid()
	  {
	    return true;
	  }

	  @Override
	  public final ChildList getOwner()
	  {
	    return null;
	  }
	
	//throws if the job instance has not been set
	public final JobHandle getJob()
	{
	    JobHandle localJob = this.job;
	    if (localJob == null) {
	      ValueUtils.throwUninitialized("job");
	      // throw null ends the method even if throwUninitialized returns normally; in that case
	      // the throw raises a NullPointerException.
	      throw null;
	    }
	    return localJob;
	}
	  
	  public abstract void handleFailure(Throwable paramThrowable);

	  public boolean handlesException()
	  {
	    return true;
	  }
	  
	  
	   //return string representation
	    @Override
	    public final String toString()
	    {
	      return getClass().getSimpleName() + '@' + BaseFeature.hexAddress(this) + "[job@" + BaseFeature.hexAddress(getJob()) + ']';
	    }
}
