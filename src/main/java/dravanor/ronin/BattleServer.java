/*
 * Runs the authoritative side of a battle. Each character is tied to this node and pushed onto the
 * realtime queue. Sockets accepted by the message server are sent the current characters and then
 * join a fanout for events and a fanin for commands. A receiving thread reads that fanin and hands
 * each command back here. Pause, EndBattle and ShutDown close the streams. While they are closed,
 * SendEvent does nothing and HandleCommand runs commands at once. HandleConnection, EndBattle and
 * HandleException are synchronized on this object.
 */
package dravanor.ronin;

import dravanor.io.MemoryMessageStream;
import dravanor.io.Message;
import dravanor.io.MessageFaninStream;
import dravanor.io.MessageFanoutStream;
import dravanor.io.MessageReceivingThread;
import dravanor.io.MessageServer;
import dravanor.io.MessageSocket;
import dravanor.io.MessageSocketConnectionHandler;
import dravanor.ronin.character.Daimyo;
import dravanor.ronin.character.RoninCharacter;
import dravanor.ronin.event.BattleOver;
import dravanor.ronin.event.Event;
import dravanor.ronin.gui.HelpDialogBox;
import dravanor.util.ExceptionHandler;
import dravanor.util.ExceptionManager;
import dravanor.util.RealtimeQueue;
import dravanor.util.ResourceManager;

import java.io.IOException;
import java.util.Enumeration;

public class BattleServer implements MessageSocketConnectionHandler, BattleNode, ExceptionHandler {

    private Battle mBattle;

    private BattleState mBattleState;

    private MessageFanoutStream mEventStream;

    private MessageFaninStream mCommandStream;

    public RoninSPClient mRoninSPClient;

    private MessageReceivingThread mMessageThread;

    private MessageServer mMessageServer;

    /**
     * Local commands are put here so they go through the same fanin, and so the same receiving
     * thread, as socket commands. It is null whenever the streams are closed.
     */
    private MemoryMessageStream mPrimaryCommandStream;

    /**
     * Only while this is true does HandleException end the battle, and EndBattle clears it so one
     * failure is handled once.
     */
    public boolean mbIsInBattle;

    private boolean mbPaused;

    private static final int MAX_SLEEP = 100;

    public BattleServer(Battle theBattle, BattleState theBattleState,
			RoninSPClient theRoninSPClient, boolean bInBattle) {
	mBattle = theBattle;
	mBattleState = theBattleState;
	mRoninSPClient = theRoninSPClient;
	mbIsInBattle = bInBattle;
    }

    public BattleState GetBattleState() {
	return mBattleState;
    }

    public Battle GetBattle() {
	return mBattle;
    }

    /**
     * A network listener on the castle's port starts only when there is an RoninSPClient; without
     * one the streams stay closed until a connection opens them.
     */
    public void Start() {
	AddCharacters();
	if (mRoninSPClient != null) {
	    mMessageServer = new MessageServer(this, mBattleState
					       .GetCastle().GetPort());
	    mMessageServer.start();
	}
    }

    public void HandleEvent(Event theEvent) {
	theEvent.UpdateServer(this);
    }

    /**
     * A failed write goes to this object's HandleException, which may end the whole battle.
     */
    public void SendEvent(Event theEvent) {
	try {
	    if(mEventStream == null) return;
	    mEventStream.Put(theEvent);
	    mEventStream.Flush();
	} catch (IOException ex) {
	    HandleException(ex);
	}
    }

    /**
     * Characters are detached and the streams are closed. Resume re-attaches the characters but
     * leaves the streams closed until the next HandleConnection.
     */
    public void Pause() {
	if(!mbPaused) {
	    RemoveCharacters();
	    CloseStreams();
	    mbPaused = true;
	    ResourceManager.GetPrintStream().println("Battle at " + mBattleState.GetCastle().mName + " paused.");
	}
    }

    public void Resume() {
	if(mbPaused) {
	    AddCharacters();
	    mbPaused = false;
	    ResourceManager.GetPrintStream().println("Battle at " + mBattleState.GetCastle().mName + " resumed.");
	}
    }

    private void AddCharacters() {
	Enumeration enumeration = mBattleState.GetCharacters().GetEnumeration();
	while(enumeration.hasMoreElements()) {
	    AddCharacter((RoninCharacter)enumeration.nextElement());
	}
    }
    

    private void RemoveCharacters() {
	Enumeration enumeration = mBattleState.GetCharacters().GetEnumeration();
	while(enumeration.hasMoreElements()) {
	    RemoveCharacter((RoninCharacter)enumeration.nextElement());
	}
    }


    /**
     * The victim's side has lost if it is a Daimyo at 0 hit points, or if no character with its
     * owner ID has more than 0. For example, if every owner-2 character is at 0 and attacker is
     * null, the first living character of another owner, say owner 1, gives winnerID 1. winnerID
     * stays 0 when no such character exists.
     */
    public void CheckGameOver(RoninCharacter attacker, RoninCharacter victim) {
	boolean bGameOver = false;
	int victimID = victim.GetOwnerID();

	if ((victim.GetHitPoints() == 0) && (victim instanceof Daimyo)) {
	    bGameOver = true;
	} else {
	    int aliveCount = 0;
	    Enumeration enumeration = mBattleState.GetCharacters().GetEnumeration();
	    while(enumeration.hasMoreElements()) {
		RoninCharacter character = (RoninCharacter)enumeration.nextElement();
		int charID = character.GetOwnerID();
		if((charID == victimID) && (character.GetHitPoints() > 0)) {
		    aliveCount++;
		}
	    }
	    bGameOver = (aliveCount == 0);
	}

	if(bGameOver) {
	    int winnerID = 0;
	    if(attacker == null) {
		Enumeration enumeration = mBattleState.GetCharacters().GetEnumeration();
		while(enumeration.hasMoreElements()) {
		    RoninCharacter character = (RoninCharacter)enumeration.nextElement();
		    int charID = character.GetOwnerID();
		    if((charID != victimID) && (character.GetHitPoints() > 0)) {
			winnerID = character.GetOwnerID();
			break;
		    }
		}
	    } else winnerID = attacker.GetOwnerID();
	    // The BattleOver event is applied through this server's own HandleEvent, that is
	    // UpdateServer.
	    HandleEvent(new BattleOver(winnerID, victimID));
	}
    }

    /**
     * Characters are re-added first, and the streams opened unless an earlier socket opened them.
     * The new socket then receives add events for every current character, and only after that
     * joins the fanout, so it sees the existing state before any live events.
     */
    public synchronized void HandleConnection(MessageSocket socket) {
	Resume();
	if (mEventStream == null)
	    OpenStreams();
	
	mBattleState.GetCharacters().SendAddEvents(socket);
	try {
	    socket.Flush();
	} catch (IOException ex) {
	    ExceptionManager.HandleException(ex);
	}

	mEventStream.AddStream(socket);
	mCommandStream.AddStream(socket);

	mbIsInBattle = true;
    }

    /**
     * The character reports to this node from now on and is scheduled on the shared realtime
     * queue.
     */
    public void AddCharacter(RoninCharacter character) {
	character.SetBattleNode(this);
	RealtimeQueue.GetQ().Push(character);
    }

    public void RemoveCharacter(RoninCharacter character) {
	character.SetBattleNode(null);
    }

    /**
     * The listener is cleared so it is not shut down twice.
     */
    public void ShutDown() {
	RemoveCharacters();
	if (mMessageServer != null) {
	    mMessageServer.ShutDown();
	    mMessageServer = null;
	}
	CloseStreams();
    }

    /**
     * Each close has its own try, so a failure closing the event stream still lets the command
     * stream close. The fields are nulled even when a close fails.
     */
    private void CloseStreams() {
	try {
	    if (mEventStream != null)
		mEventStream.Close();
	} catch (IOException ex) {
	    ExceptionManager.HandleException(ex);
	}
	try {
	    if (mCommandStream != null)
		mCommandStream.Close();
	} catch (IOException ex) {
	    ExceptionManager.HandleException(ex);
	}
	
	mCommandStream = null;
	mEventStream = null;
	mMessageThread = null;
	mPrimaryCommandStream = null;
    }

    /**
     * The primary memory stream joins the fanin before any socket does.
     */
    private void OpenStreams() {
	mEventStream = new MessageFanoutStream();
	mCommandStream = new MessageFaninStream(this);
	mPrimaryCommandStream = new MemoryMessageStream();
	mCommandStream.AddStream(mPrimaryCommandStream);
	mMessageThread = new MessageReceivingThread(this, mCommandStream);
	mMessageThread.start();
    }

    public synchronized void EndBattle() {
	mbIsInBattle = false;
	CloseStreams();
    }

    /**
     * The command goes through the fanin while the streams are open and runs at once when they are
     * closed.
     */
    public void HandleCommand(Message theCommand) {
	if (mPrimaryCommandStream == null) {
		try {
		    theCommand.Execute(this);
		} catch (IOException ex) {
		    ExceptionManager.HandleException(ex);
		}
	} else {
	    mPrimaryCommandStream.Put(theCommand);
	}
    }

    /**
     * EndBattle runs before the RoninSPClient is told and the dialog is shown, so mbIsInBattle is
     * already false if this is called again while doing so.
     */
    public synchronized void HandleException(Exception ex) {
	if (mbIsInBattle) {
	    mBattle.HandleExceptionForServer();
	    EndBattle();
	    try {
		mRoninSPClient.EndBattle(mBattleState.GetCastle().mName,
					 mBattle.mClient.mPlayer.miID);
	    } catch (IOException ex2) {
		ExceptionManager.HandleException(ex2);
	    }
	    HelpDialogBox hdb = new HelpDialogBox(
		    0,
		    0,
		    0, 
		    "Battle ended abruptly!",
		    "Either your opponent logged out, or a networking error occured.",
		    mBattle.mClient.GetClientGadget());
	    mBattle.mClient.GetGuiCanvas().PushDialogBox(hdb, true);
	}
    }
}
