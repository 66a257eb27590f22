package selrotro.coachingapp;

import org.junit.After;
import org.junit.Before;

import com.google.firebase.messaging.FirebaseMessaging;

import stubserver.StubServer;

/**
 * Tests that run the app against the stub server: started before each test (with no topics
 * subscribed yet), stopped after.
 */
public abstract class WithStubServer {

    protected StubServer server;

    @Before
    public void startServer() {
        server = TestSupport.startServer();
        for (String topic : FirebaseMessaging.getInstance().getSubscribedTopics()) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
