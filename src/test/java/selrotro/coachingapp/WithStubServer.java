package selrotro.coachingapp;

import org.junit.After;
import org.junit.Before;

import stubserver.StubServer;

/** Tests that run the app against the stub server: started before each test, stopped after. */
public abstract class WithStubServer {

    protected StubServer server;

    @Before
    public void startServer() {
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
