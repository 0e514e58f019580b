package dravanor.ronin;

import dravanor.io.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

//------------------------------------------------------------------------
//
// RoninSPMessage - what the client and the game server say to each other:
//                  a kind code with the strings and ints that kind needs.
//                  Executed, it goes to the Receiver that read it.
//
//------------------------------------------------------------------------
public class RoninSPMessage extends Message
{
    // to the server
    public static final int LOGIN = 1;      // name, pass, extra; answered with ID
    public static final int JOIN = 2;       // game
    public static final int LIST = 3;       // answered with one GAME each
    public static final int ATTACK = 4;     // castle
    public static final int END = 5;        // castle, new owner's ID
    public static final int LOGOUT = 6;
    // both ways
    public static final int CHAT = 7;       // text
    public static final int MOVE = 8;       // (player ID,) x, y
    // to the clients
    public static final int ID = 9;         // the player's ID
    public static final int GAME = 10;      // game
    public static final int ADD = 11;       // name, address, ID
    public static final int REMOVE = 12;    // name
    public static final int STATUS = 13;    // castle, owner's ID, x 1 when under attack
    public static final int BATTLE = 14;    // castle, address to join ("" to serve it)

    public int miKind, miID, miX, miY;
    public String mName = "", mText = "", mExtra = "";

    //------------------------------------------------------------------------
    public interface Receiver
    {
        public void Receive(RoninSPMessage msg) throws IOException;
    }

    //------------------------------------------------------------------------
    public RoninSPMessage Init(int kind, String name, String text, int id, int x, int y)
    {
        miKind = kind;
        mName = name;
        mText = text;
        miID = id;
        miX = x;
        miY = y;
        return this;
    }

    public void InitLogin(String name, String pass, String extra)
    {
        Init(LOGIN, name, pass, 0, 0, 0);
        mExtra = extra;
    }

    public void InitJoin(String gameName) { Init(JOIN, gameName, "", 0, 0, 0); }

    //------------------------------------------------------------------------
    public void Write(DataOutputStream dos) throws IOException
    {
        dos.writeInt(miKind);
        dos.writeUTF(mName);
        dos.writeUTF(mText);
        dos.writeUTF(mExtra);
        dos.writeInt(miID);
        dos.writeInt(miX);
        dos.writeInt(miY);
    }

    public void Read(DataInputStream dis) throws IOException
    {
        miKind = dis.readInt();
        mName = dis.readUTF();
        mText = dis.readUTF();
        mExtra = dis.readUTF();
        miID = dis.readInt();
        miX = dis.readInt();
        miY = dis.readInt();
    }

    //------------------------------------------------------------------------
    public void Execute(Object target) throws IOException
    {
        ((Receiver)target).Receive(this);
    }
}
