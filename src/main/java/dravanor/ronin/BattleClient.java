/*
 * Runs the client side of a battle on its own thread. The receiving thread created in Start is
 * given this object, and events passed to HandleEvent are queued and then applied one at a time in
 * run through Event.UpdateClient. Commands go straight out on the command stream. Exceptions are
 * passed to the Battle until a BattleOver event has been seen, after which they are dropped.
 */
package dravanor.ronin;

import dravanor.io.Message;
import dravanor.io.MessageInputStream;
import dravanor.io.MessageOutputStream;
import dravanor.io.MessageReceivingThread;
import dravanor.ronin.event.BattleOver;
import dravanor.ronin.event.Event;
import dravanor.util.ExceptionHandler;
import dravanor.util.ExceptionManager;
import dravanor.util.Queue;

import java.io.IOException;

/**
 * Start must be called for the receiving thread to run, and the queue is only drained once this
 * thread is itself started with start().
 */
public class BattleClient extends Thread implements BattleNode, ExceptionHandler {
	private BattleState mBattleState;
	private Battle mBattle;
	private MessageInputStream mEventStream;
	private MessageOutputStream mCommandStream;
	/**
	 * Hands events from the receiving thread to run, so UpdateClient always runs on this thread.
	 */
	private Queue mEventQueue;
	private MessageReceivingThread mMessageThread;
	/**
	 * Set once a BattleOver has been queued, and never cleared.
	 */
	private boolean mbIgnoreExceptions;
	
	private static final int SLEEP_TIME = 100;
	
	public BattleClient(BattleState battleState, Battle battle, MessageInputStream eventStream, MessageOutputStream commandStream) {
		mBattleState = battleState;
		mBattle = battle;
		mEventStream = eventStream;
		mCommandStream = commandStream;
		mEventQueue = new Queue();
	}
	
	public void Start() {
		mMessageThread = new MessageReceivingThread(this, mEventStream);
		mMessageThread.start();
	}
	
	public void run() {
		Event theEvent;
		
		while(!isInterrupted()) {
			theEvent = (Event) mEventQueue.Dequeue();
			
			// Dequeue gives null when the queue is empty, so this polls every SLEEP_TIME (100 ms).
			// The interrupt from ShutDown ends the thread between two events.
			while(theEvent == null) {
				try {
					sleep(SLEEP_TIME);
				} catch(InterruptedException ex) {
					return;
				}
				
				theEvent = (Event) mEventQueue.Dequeue();
			}
			
			// Events are applied in the order they were queued.
			theEvent.UpdateClient(this);
		}
	}
	
	public BattleState GetBattleState() {
		return mBattleState;
	}
	
	public Battle GetBattle() {
		return mBattle;
	}
	
	public MessageOutputStream GetCommandStream() {
		return mCommandStream;
	}
	
	public MessageInputStream GetEventStream() {
		return mEventStream;
	}
	
	public Queue GetEventQueue() {
		return mEventQueue;
	}
	
	/**
	 * The flag is set before the BattleOver is queued, so exceptions that arrive before it is
	 * applied are already ignored.
	 */
	public void HandleEvent(Event theEvent) {
		if(theEvent instanceof BattleOver) {
			mbIgnoreExceptions = true;
		}
		
		mEventQueue.Enqueue(theEvent);
	}
	
	/**
	 * The receiving thread is stopped first, so no new events arrive after the loop in run ends.
	 */
	public void ShutDown() {
		mMessageThread.ShutDown();
		interrupt();
	}
	
	public void HandleCommand(Message theCommand) {
		try {
			// A failed write goes to ExceptionManager rather than to this object's
			// HandleException.
			mCommandStream.Put(theCommand);
		} catch(IOException ex) {
			ExceptionManager.HandleException(ex);
		}
	}
	
	public void HandleException(Exception ex) {
		if(!mbIgnoreExceptions) {
			mBattle.HandleExceptionForClient();
		}
	}
}
