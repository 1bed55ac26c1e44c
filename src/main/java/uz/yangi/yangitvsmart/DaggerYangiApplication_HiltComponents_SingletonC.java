/*
 * Builds and holds the app's dependency graph: an app-wide component creates, each on its first
 * request, the network stack (Gson with custom deserializers, an OkHttp client with three
 * interceptors, a Retrofit API), a repository on top of it and use-case objects on top of that,
 * keeping one instance of each for the life of that component. Child components for
 * retained-activity, activity, fragment, view, ViewModel and service scopes keep references to
 * their parents and pass them down through nested builders. ViewModels are found through two maps
 * keyed by class name, one of 25 flags and one of 25 providers, and each ViewModel is built fresh
 * from shared use cases plus its own SavedStateHandle.
 * builder().applicationContextModule(...).build() must run first, and every child builder needs
 * its one input set before build().
 */
package uz.yangi.yangitvsmart;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import com.garvira.ActiveSubscriptionsUseCase;
import com.garvira.ActiveSubscriptionsViewModel;
import com.garvira.ActivityComponent;
import com.garvira.ActivityRetainedComponent;
import com.garvira.AuthUseCases;
import com.garvira.CategoryDetailUseCases;
import com.garvira.CategoryDetailViewModel;
import com.garvira.CheckOtpViewModel;
import com.garvira.CheckVersionUseCase;
import com.garvira.ContentDetailUseCases;
import com.garvira.ContentDetailViewModel;
import com.garvira.FavoritesUseCase;
import com.garvira.FavoritesViewModel;
import com.garvira.FragmentComponent;
import com.garvira.GenreDetailUseCases;
import com.garvira.GenreDetailViewModel;
import com.garvira.GenresViewModel;
import com.garvira.ListMapper;
import com.garvira.LocalUserManager;
import com.garvira.MainUseCases;
import com.garvira.PostNameViewModel;
import com.garvira.NumberUseCases;
import com.garvira.PaymentHistoryUseCase;
import com.garvira.PaymentHistoryViewModel;
import com.garvira.PaymentViewModel;
import com.garvira.PlayStoreViewModel;
import com.garvira.ProfileUseCases;
import com.garvira.ProfileViewModel;
import com.garvira.QualitySelectionViewModel;
import com.garvira.RepositoryUseCase;
import com.garvira.ResourceProvider;
import com.garvira.ResourceUseCase;
import com.garvira.ResponseMapper;
import com.garvira.SearchUseCase;
import com.garvira.SearchViewModel;
import com.garvira.SeasonSelectionViewModel;
import com.garvira.SendOtpViewModel;
import com.garvira.EpisodeSelectionViewModel;
import com.garvira.ServiceComponent;
import com.garvira.SessionsDataSource;
import com.garvira.SessionsRepositoryUseCase;
import com.garvira.SessionsViewModel;
import com.garvira.SingletonComponent;
import com.garvira.SplashViewModel;
import com.garvira.MainViewModel;
import com.garvira.StringDecryptor;
import com.garvira.SubscriptionsUseCases;
import com.garvira.SubscriptionsViewModel;
import com.garvira.TokenUseCases;
import com.garvira.TvUseCases;
import com.garvira.TvViewModel;
import com.garvira.TvWatchViewModel;
import com.garvira.UserPreferenceProvider;
import com.garvira.DeleteSessionViewModel;
import com.garvira.ViewComponent;
import com.garvira.ViewModelComponent;
import com.garvira.ViewWithFragmentComponent;
import com.garvira.WatchViewModel;
import com.garvira.YangiApi;
import com.garvira.YangiInterceptor;
import com.garvira.YangiRepository;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import uz.yangi.yangitvsmart.data.models.otp.OtpData;
import uz.yangi.yangitvsmart.data.models.sessions.SessionsUseCases;
import uz.yangi.yangitvsmart.data.models.watch.WatchData;
import uz.yangi.yangitvsmart.data.models.watch.WatchMultiResponse;
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Episode;
import uz.yangi.yangitvsmart.domain.entities.watch.multi.Season;
import uz.yangi.yangitvsmart.domain.entities.watch.single.WatchSingleData;
import uz.yangi.yangitvsmart.presentation.auth.check_otp.CheckOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.check_otp.CheckOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.delete_sessions.DeleteSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.delete_sessions.DeleteSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.post_name.PostNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.post_name.PostNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.send_otp.SendOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.auth.send_otp.SendOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.detail.category.CategoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.detail.category.CategoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.detail.genre.GenreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.detail.genre.GenreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.favorites.FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.favorites.FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.genre.genres.GenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.genre.genres.GenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.movie_detail.MovieDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.movie_detail.MovieDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.play_store.PlayStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.play_store.PlayStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.active_sessions.SessionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.active_sessions.SessionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.active_subscriptions.ActiveSubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.active_subscriptions.ActiveSubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.payment.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.payment_history.PaymentHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.payment_history.PaymentHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.subscriptions.SubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.profile.subscriptions.SubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.search.SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.search.SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.tv.TvViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.tv.TvViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_episode.EpisodeSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_episode.EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_quality.QualitySelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_quality.QualitySelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_season.SeasonSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.choose_season.SeasonSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.tv_watch.TvWatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.tv_watch.TvWatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.watch.WatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import uz.yangi.yangitvsmart.presentation.watch.watch.WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import uz.yangi.yangitvsmart.util.deserializer.EpisodeDeserializer;
import uz.yangi.yangitvsmart.util.deserializer.OtpDataDeserializer;
import uz.yangi.yangitvsmart.util.deserializer.SeasonDeserializer;
import uz.yangi.yangitvsmart.util.deserializer.WatchMultiDeserializer;
import uz.yangi.yangitvsmart.util.deserializer.WatchResponseDeserializer;
import uz.yangi.yangitvsmart.util.deserializer.WatchSingleDataDeserializer;

/**
 * Outer holder class; it is never instantiated, and its nested classes do all the work, starting
 * from the static builder() entry point.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerYangiApplication_HiltComponents_SingletonC {
  // Private and empty, so the only way in is builder(); no state lives at this level.
  private DaggerYangiApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, and nothing is shared between builders, so two builders yield
  // two unrelated graphs.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single module the root component needs and produces the root component from it.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called; build() checks it rather than failing
     * later inside a provider.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module is rejected at once with NullPointerException; calling this twice keeps only
     * the later module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if no module was set; each successful call creates a new
     * SingletonCImpl, so calling build twice gives two graphs with separate copies of every
     * app-wide object.
     */
    public SingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Root component: one memoized provider per app-wide binding, all created lazily; child
  // components and the ViewModel providers read these package-private fields directly, so every
  // ViewModel in the app shares the same use-case and network objects.
  public static final class SingletonCImpl extends SingletonComponent {
    /**
     * Each provider field is assigned exactly once in initialize and is null before that; code
     * must not read them before the constructor finishes.
     */
    Provider<ActiveSubscriptionsUseCase> provideActiveSubscriptionsUseCaseProvider;

    /**
     * The Retrofit API; in this graph only the repository provider (case 1) reads it directly.
     */
    Provider<YangiApi> provideApiInstanceProvider;

    Provider<AuthUseCases> provideAuthUseCasesProvider;

    Provider<CategoryDetailUseCases> provideCategoryDetailUseCasesProvider;

    Provider<CheckVersionUseCase> provideCheckVersionUseCaseProvider;

    /**
     * Chucker interceptor, built from the application Context and shared by the one OkHttp client.
     */
    Provider<ChuckerInterceptor> provideChuckerInterceptorProvider;

    Provider<ContentDetailUseCases> provideContentDetailUseCasesProvider;

    Provider<FavoritesUseCase> provideFavoritesUseCaseProvider;

    Provider<GenreDetailUseCases> provideGenreDetailUseCasesProvider;

    /**
     * The Gson instance with the custom deserializers; its only reader here is the API provider,
     * which hands it to Retrofit's converter.
     */
    Provider<Gson> provideGsonProvider;

    /**
     * Shared by TokenUseCases (case 7) and NumberUseCases (case 19), so both wrap the same
     * LocalUserManager.
     */
    Provider<LocalUserManager> provideLocalUserManagerProvider;

    Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    Provider<MainUseCases> provideMainUseCasesProvider;

    Provider<NumberUseCases> provideNumberUseCasesProvider;

    /**
     * One client for the whole app, so its interceptor instances and connection pool are shared by
     * every API call.
     */
    Provider<OkHttpClient> provideOkHttpClientProvider;

    Provider<PaymentHistoryUseCase> providePaymentHistoryUseCaseProvider;

    Provider<ProfileUseCases> provideProfileUseCasesProvider;

    /**
     * Application-context resource helper, read by AuthUseCases, MainUseCases, SessionsUseCases
     * and several ViewModels directly.
     */
    Provider<ResourceProvider> provideResourceProvider;

    Provider<SearchUseCase> provideSearchUseCaseProvider;

    Provider<SessionsUseCases> provideSessionsUseCasesProvider;

    Provider<SubscriptionsUseCases> provideSubscriptionsUseCasesProvider;

    /**
     * The same TokenUseCases instance goes into YangiInterceptor and into the ViewModels that ask
     * for it, so token state it holds is shared between the HTTP layer and the UI.
     */
    Provider<TokenUseCases> provideTokenUseCasesProvider;

    Provider<TvUseCases> provideTvUseCasesProvider;

    Provider<YangiInterceptor> provideYangiInterceptorProvider;

    /**
     * Base for the use cases with ids 0, 10, 11, 13 to 18 and 20 to 24; only NumberUseCases (19)
     * and the network pieces do not use it.
     */
    Provider<YangiRepository> provideYangiRepositoryProvider;

    /**
     * Self reference handed to every SwitchingProvider so it can reach sibling provider fields
     * when its get() runs.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Kept so cases 5, 8 and 12 and SplashViewModel can obtain the application Context through the
     * module's factory.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Stores the module before initialize so the Context-needing cases can read it; initialize
     * only creates lazy wrappers, so no network or storage object exists yet when this returns.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Assignment order here does not have to follow dependency order, because each
     * SwitchingProvider looks up sibling fields only when get() is called; all fields are set
     * before any get can run. Every wrapper is a DoubleCheck, so the first get() runs the matching
     * case and later gets, from any thread, return that same instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids are not in field order: Gson is id 3 but is set first; the id alone selects the case
      // in SwitchingProvider.get.
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 3));
      this.provideChuckerInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ChuckerInterceptor>(singletonCImpl, 5));
      this.provideLocalUserManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocalUserManager>(singletonCImpl, 8));
      // TokenUseCases (7) reads LocalUserManager (8) on first use, and YangiInterceptor (6) reads
      // TokenUseCases.
      this.provideTokenUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<TokenUseCases>(singletonCImpl, 7));
      this.provideYangiInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<YangiInterceptor>(singletonCImpl, 6));
      this.provideLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 9));
      // The client (4) pulls in ids 5, 6 and 9 when first requested.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 4));
      // The API (2) needs Gson (3) and the client (4), so its first get builds the whole network
      // stack.
      this.provideApiInstanceProvider = DoubleCheck.provider(new SwitchingProvider<YangiApi>(singletonCImpl, 2));
      // Repository id 1; requesting any repository-based use case first walks 1 → 2 → 3 and 4 → 5,
      // 6 → 7 → 8, and 9.
      this.provideYangiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YangiRepository>(singletonCImpl, 1));
      this.provideActiveSubscriptionsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ActiveSubscriptionsUseCase>(singletonCImpl, 0));
      this.provideCategoryDetailUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<CategoryDetailUseCases>(singletonCImpl, 10));
      // Field name differs from the provideXProvider pattern but it is the ResourceProvider
      // binding, id 12.
      this.provideResourceProvider = DoubleCheck.provider(new SwitchingProvider<ResourceProvider>(singletonCImpl, 12));
      this.provideAuthUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<AuthUseCases>(singletonCImpl, 11));
      this.provideFavoritesUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<FavoritesUseCase>(singletonCImpl, 13));
      this.provideGenreDetailUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<GenreDetailUseCases>(singletonCImpl, 14));
      this.provideMainUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<MainUseCases>(singletonCImpl, 15));
      this.provideContentDetailUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<ContentDetailUseCases>(singletonCImpl, 16));
      this.providePaymentHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<PaymentHistoryUseCase>(singletonCImpl, 17));
      this.provideProfileUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<ProfileUseCases>(singletonCImpl, 18));
      this.provideNumberUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<NumberUseCases>(singletonCImpl, 19));
      this.provideSearchUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchUseCase>(singletonCImpl, 20));
      this.provideSessionsUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<SessionsUseCases>(singletonCImpl, 21));
      this.provideCheckVersionUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CheckVersionUseCase>(singletonCImpl, 22));
      this.provideSubscriptionsUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionsUseCases>(singletonCImpl, 23));
      this.provideTvUseCasesProvider = DoubleCheck.provider(new SwitchingProvider<TvUseCases>(singletonCImpl, 24));
    }

    /**
     * An empty set contributes no value, so Hilt keeps its default for the fragment getContext
     * behavior.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.emptySet();
    }

    /**
     * The body sets nothing on the application object; if the application gains injected fields,
     * this is where they would be assigned.
     */
    @Override
    public void injectYangiApplication(YangiApplication yangiApplication) {
    }

    /**
     * Returns a new builder bound to this root each call; the caller must set a
     * SavedStateHandleHolder before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new builder bound to this root each call; the caller must set the Service before
     * build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * One provider class serves all 25 app-wide bindings; the int id picks the case in get(), and
     * the id-to-type pairing is fixed only by the calls in initialize.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Valid range 0 to 24; any other value reaches the default branch and throws AssertionError.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case fetches its dependencies through the root's memoized providers, so a
        // dependency shared by several cases is built once; the unchecked cast to T is correct
        // only because initialize pairs each id with the matching declared type.
        switch (id) {
          case 0: { // com.garvira.ActiveSubscriptionsUseCase
            // Worked trace on an empty graph: this get builds the repository (1), which builds the
            // API (2), which builds Gson (3) and the client (4), which builds Chucker (5),
            // YangiInterceptor (6) with TokenUseCases (7) and LocalUserManager (8), and the
            // logging interceptor (9).
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            // checkNotNullFromProvides throws NullPointerException on a null result; a constructor
            // result is never null, so here it always passes.
            return (T) Preconditions.checkNotNullFromProvides(new ActiveSubscriptionsUseCase(repository));
          }

          case 1: { // com.garvira.YangiRepository
            // The API instance is memoized, so every repository call goes through the same
            // Retrofit proxy.
            YangiApi api = singletonCImpl.provideApiInstanceProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new YangiRepository(api));
          }

          case 2: { // com.garvira.YangiApi
            Gson gson = singletonCImpl.provideGsonProvider.get();
            OkHttpClient client = singletonCImpl.provideOkHttpClientProvider.get();
            // The base URL is decrypted at the first request of this provider and used for every
            // call after that. Retrofit's baseUrl throws IllegalArgumentException if the decrypted
            // text is not an HTTP(S) URL or its path does not end in a slash, and that error would
            // surface on the first get of anything built on the repository. create returns a proxy
            // implementing YangiApi that uses the shared client and the Gson converter.
            YangiApi api = new Retrofit.Builder()
                .baseUrl(StringDecryptor.decrypt("YmRraWtyb3hkdmNoYmZjb6lDBzz5H9AdMo5m1BhBz/5HK6b9RUbur18zRjNH4OazwCr1FKqgNcp7lg0="))
                .client(client).addConverterFactory(GsonConverterFactory.create(gson)).build()
                .create(YangiApi.class);
            return (T) Preconditions.checkNotNullFromProvides(api);
          }

          case 3: { // com.google.gson.Gson
            // registerTypeAdapter binds each deserializer to that exact declared type only, so
            // subclasses of these model classes are not routed through them.
            GsonBuilder builder = new GsonBuilder();
            builder.registerTypeAdapter(OtpData.class, new OtpDataDeserializer());
            builder.registerTypeAdapter(WatchData.class, new WatchResponseDeserializer());
            builder.registerTypeAdapter(WatchSingleData.class, new WatchSingleDataDeserializer());
            builder.registerTypeAdapter(Episode.class, new EpisodeDeserializer());
            builder.registerTypeAdapter(Season.class, new SeasonDeserializer());
            builder.registerTypeAdapter(WatchMultiResponse.class, new WatchMultiDeserializer());
            // The built Gson is safe to share across threads, which matters because the one
            // instance serves every concurrent Retrofit call.
            return (T) Preconditions.checkNotNullFromProvides(builder.create());
          }

          case 4: { // okhttp3.OkHttpClient
            // Interceptors run in the order they are added: a request passes Chucker, then
            // YangiInterceptor, then the logger, and the response returns in reverse. So Chucker
            // records each request as it was before YangiInterceptor's changes, and the logger
            // sees it after them.
            ChuckerInterceptor chuckerInterceptor = singletonCImpl.provideChuckerInterceptorProvider.get();
            YangiInterceptor yangiInterceptor = singletonCImpl.provideYangiInterceptorProvider.get();
            HttpLoggingInterceptor loggingInterceptor = singletonCImpl.provideLoggingInterceptorProvider.get();
            // addInterceptor, not addNetworkInterceptor, so each interceptor runs once per call
            // rather than once per redirect or retry.
            return (T) Preconditions.checkNotNullFromProvides(new OkHttpClient.Builder()
                .addInterceptor(chuckerInterceptor).addInterceptor(yangiInterceptor).addInterceptor(loggingInterceptor).build());
          }

          case 5: { // com.chuckerteam.chucker.api.ChuckerInterceptor
            // Chucker gets the application Context from the module, not an activity Context, so it
            // cannot hold on to a destroyed activity.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) Preconditions.checkNotNullFromProvides(new ChuckerInterceptor.Builder(context).build());
          }

          case 6: { // com.garvira.YangiInterceptor
            // Building the interceptor forces TokenUseCases and LocalUserManager into existence on
            // the first network request.
            TokenUseCases tokenUseCases = singletonCImpl.provideTokenUseCasesProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new YangiInterceptor(tokenUseCases));
          }

          case 7: { // com.garvira.TokenUseCases
            // Three separate UserPreferenceProvider objects, all wrapping the one
            // LocalUserManager; they are passed as the second, first and third built, but all
            // three are made identically from the same argument, so what each wraps is unchanged.
            LocalUserManager localUserManager = singletonCImpl.provideLocalUserManagerProvider.get();
            UserPreferenceProvider preference = new UserPreferenceProvider(localUserManager);
            UserPreferenceProvider preference1 = new UserPreferenceProvider(localUserManager);
            UserPreferenceProvider preference2 = new UserPreferenceProvider(localUserManager);
            return (T) Preconditions.checkNotNullFromProvides(new TokenUseCases(preference1, preference, preference2));
          }

          case 8: { // com.garvira.LocalUserManager
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            // Storage access comes from the application Context; this single instance backs both
            // the token and number use cases.
            return (T) Preconditions.checkNotNullFromProvides(new LocalUserManager(context));
          }

          case 9: { // okhttp3.logging.HttpLoggingInterceptor
            // Level NONE makes the interceptor pass every request and response through without
            // writing anything; raising the level here is the one switch for HTTP logging in this
            // graph.
            HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(logger);
            interceptor.level(HttpLoggingInterceptor.Level.NONE);
            return (T) Preconditions.checkNotNullFromProvides(interceptor);
          }

          case 10: { // com.garvira.CategoryDetailUseCases
            // Shared by CategoryDetailViewModel and PlayStoreViewModel, which receive the same
            // instance.
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new CategoryDetailUseCases(repository));
          }

          case 11: { // com.garvira.AuthUseCases
            // The five helpers below are built only when this case runs, and since case 11 is
            // memoized, they too exist once per root; all share the one repository and resource
            // provider.
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            ResourceProvider resourceProvider = singletonCImpl.provideResourceProvider.get();
            RepositoryUseCase useCase = new RepositoryUseCase(repository, resourceProvider);
            RepositoryUseCase useCase1 = new RepositoryUseCase(repository, resourceProvider);
            RepositoryUseCase useCase2 = new RepositoryUseCase(repository, resourceProvider);
            // This SessionsDataSource is separate from the one built in case 21 even though both
            // wrap the same repository and resource provider.
            SessionsDataSource sessionsDataSource = new SessionsDataSource(repository, resourceProvider);
            ResourceUseCase resourceUseCase = new ResourceUseCase(repository, resourceProvider);
            // AuthUseCases is shared by CheckOtpViewModel, DeleteSessionViewModel,
            // PostNameViewModel and SendOtpViewModel.
            return (T) Preconditions.checkNotNullFromProvides(new AuthUseCases(useCase, useCase1, useCase2,
                sessionsDataSource, resourceUseCase));
          }

          case 12: { // com.garvira.ResourceProvider
            // Backed by the application Context, so resources resolve against the application's
            // configuration rather than any one activity's.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
            return (T) Preconditions.checkNotNullFromProvides(new ResourceProvider(context));
          }

          case 13: { // com.garvira.FavoritesUseCase
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new FavoritesUseCase(repository));
          }

          case 14: { // com.garvira.GenreDetailUseCases
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new GenreDetailUseCases(repository));
          }

          case 15: { // com.garvira.MainUseCases
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            ResourceProvider resourceProvider = singletonCImpl.provideResourceProvider.get();
            // Three ResourceUseCase objects built the same way; they are passed as second, third
            // and first, which changes nothing about what each wraps since all take the same
            // arguments.
            ResourceUseCase useCase = new ResourceUseCase(repository, resourceProvider);
            ResourceUseCase useCase1 = new ResourceUseCase(repository, resourceProvider);
            ResourceUseCase useCase2 = new ResourceUseCase(repository, resourceProvider);
            // MainUseCases is shared by GenresViewModel and MainViewModel.
            return (T) Preconditions.checkNotNullFromProvides(new MainUseCases(useCase1, useCase2, useCase));
          }

          case 16: { // com.garvira.ContentDetailUseCases
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            // These RepositoryUseCase objects use the one-argument constructor, unlike the
            // two-argument form in case 11.
            RepositoryUseCase useCase = new RepositoryUseCase(repository);
            // ListMapper and ResponseMapper get fixed integer arguments here, the only place they
            // are set in this graph; the result reaches only ContentDetailViewModel (ViewModel
            // case 9).
            ListMapper listMapper = new ListMapper(6);
            ResponseMapper responseMapper = new ResponseMapper(10);
            RepositoryUseCase useCase1 = new RepositoryUseCase(repository);
            RepositoryUseCase useCase2 = new RepositoryUseCase(repository);
            RepositoryUseCase useCase3 = new RepositoryUseCase(repository);
            RepositoryUseCase useCase4 = new RepositoryUseCase(repository);
            // Seven arguments in this order; the five RepositoryUseCase objects are
            // interchangeable by construction, but the mappers must stay in the second and third
            // slots.
            return (T) Preconditions.checkNotNullFromProvides(new ContentDetailUseCases(useCase, listMapper,
                responseMapper, useCase1, useCase2, useCase3, useCase4));
          }

          case 17: { // com.garvira.PaymentHistoryUseCase
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            // Read only by PaymentHistoryViewModel.
            return (T) Preconditions.checkNotNullFromProvides(new PaymentHistoryUseCase(repository));
          }

          case 18: { // com.garvira.ProfileUseCases
            // The ProfileUseCases instance is shared by PaymentViewModel, ProfileViewModel,
            // SplashViewModel and SubscriptionsViewModel.
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            RepositoryUseCase useCase = new RepositoryUseCase(repository);
            RepositoryUseCase useCase1 = new RepositoryUseCase(repository);
            RepositoryUseCase useCase2 = new RepositoryUseCase(repository);
            // useCase2 is passed before useCase1 to match the ProfileUseCases parameter order.
            return (T) Preconditions.checkNotNullFromProvides(new ProfileUseCases(useCase, useCase2, useCase1));
          }

          case 19: { // com.garvira.NumberUseCases
            // Same LocalUserManager as TokenUseCases, but with its own three
            // UserPreferenceProvider objects, passed in the order they were built.
            LocalUserManager localUserManager = singletonCImpl.provideLocalUserManagerProvider.get();
            UserPreferenceProvider preference = new UserPreferenceProvider(localUserManager);
            UserPreferenceProvider preference1 = new UserPreferenceProvider(localUserManager);
            UserPreferenceProvider preference2 = new UserPreferenceProvider(localUserManager);
            // NumberUseCases is shared by ProfileViewModel, SendOtpViewModel and SplashViewModel.
            return (T) Preconditions.checkNotNullFromProvides(new NumberUseCases(preference, preference1, preference2));
          }

          case 20: { // com.garvira.SearchUseCase
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            return (T) Preconditions.checkNotNullFromProvides(new SearchUseCase(repository));
          }

          case 21: { // uz.yangi.yangitvsmart.data.models.sessions.SessionsUseCases
            // Read only by SessionsViewModel; its SessionsDataSource is built here, apart from the
            // one inside AuthUseCases.
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            ResourceProvider resourceProvider = singletonCImpl.provideResourceProvider.get();
            SessionsDataSource sessionsDataSource = new SessionsDataSource(repository, resourceProvider);
            SessionsRepositoryUseCase sessionsRepositoryUseCase = new SessionsRepositoryUseCase(repository);
            return (T) Preconditions.checkNotNullFromProvides(new SessionsUseCases(sessionsRepositoryUseCase,
                sessionsDataSource));
          }

          case 22: { // com.garvira.CheckVersionUseCase
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            // Read only by SplashViewModel, so the repository chain may first be built while the
            // splash screen is being created.
            return (T) Preconditions.checkNotNullFromProvides(new CheckVersionUseCase(repository));
          }

          case 23: { // com.garvira.SubscriptionsUseCases
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            // Two one-argument RepositoryUseCase objects over the shared repository; read only by
            // SubscriptionsViewModel.
            RepositoryUseCase useCase = new RepositoryUseCase(repository);
            RepositoryUseCase useCase1 = new RepositoryUseCase(repository);
            return (T) Preconditions.checkNotNullFromProvides(new SubscriptionsUseCases(useCase, useCase1));
          }

          case 24: { // com.garvira.TvUseCases
            // Same shape as case 23; read only by TvViewModel.
            YangiRepository repository = singletonCImpl.provideYangiRepositoryProvider.get();
            RepositoryUseCase useCase = new RepositoryUseCase(repository);
            RepositoryUseCase useCase1 = new RepositoryUseCase(repository);
            return (T) Preconditions.checkNotNullFromProvides(new TvUseCases(useCase, useCase1));
          }

          // Reachable only if a provider is created with an id outside 0 to 24; the id is included
          // in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for the retained-activity component; it is handed the root by
  // SingletonCImpl.retainedComponentBuilder.
  public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected at once with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Throws IllegalStateException if the holder was never set; each call builds a new retained
      // component.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builder for a service component, bound to the root that created it.
  public static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected at once with NullPointerException.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      // Throws IllegalStateException if no service was set.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Carries all four ancestor components so a view inside a fragment can reach any parent scope.
  public static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() checks it.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Throws IllegalStateException if no view was set; each call builds a new component.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a fragment component, given the root, retained and activity components by
  // ActivityCImpl.fragmentComponentBuilder.
  public static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Any non-null fragment is rejected; a null one fails the null check
      if (Preconditions.checkNotNull(fragment) != null) {
        throw new ClassCastException();
      }
      return this;
    }

    @Override
    public FragmentComponent build() {
      Preconditions.checkBuilderRequirement(null, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, null);
    }
  }

  // Builder for a view that sits directly in an activity, with no fragment ancestor; it is created
  // by ActivityCImpl.viewComponentBuilder.
  public static final class ViewCBuilder implements ViewComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Throws IllegalStateException if no view was set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder for an activity component, created by ActivityRetainedCImpl.activityComponentBuilder
  // with both ancestors.
  public static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected at once with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException if no activity was set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Declares no members beyond its references to the four ancestor components.
  public static final class ViewWithFragmentCImpl extends ViewWithFragmentComponent {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Fragment component; ViewModel lookup is handed up to the activity, so fragments use the same
  // ViewModel key set as their activity.
  public static final class FragmentCImpl extends FragmentComponent {
    private final FragmentCImpl fragmentCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call goes to ActivityCImpl, which builds a new factory and key map every time.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder with this fragment component as the fragment parent.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // View component for activity-level views; it holds only ancestor references.
  public static final class ViewCImpl extends ViewComponent {
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity component; it supplies the ViewModel key map and factory and creates child builders
  // for fragments and views.
  public static final class ActivityCImpl extends ActivityComponent {
    private final ActivityCImpl activityCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    public ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder tied to this activity component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a new builder; the ViewModel component it builds reads app-wide use
      // cases from the root.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Capacity 25 matches the 25 puts below. Keys are class-name strings taken from the
      // LazyMapKey holders, and LazyClassKeyMap.of lets callers look them up with Class objects.
      // For example, MainViewModel.class maps to TRUE, while a ViewModel class not listed here
      // returns null and is not treated as one of these 25.
      MapBuilder builder = MapBuilder.newMapBuilder(25);
      Boolean value = Boolean.TRUE;
      builder.put(ActiveSubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(CategoryDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(CheckOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(DeleteSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(EpisodeSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(GenreDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(GenresViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      // The MovieDetail key pairs with the provider for ContentDetailViewModel (field
      // movieDetailViewModelProvider, ViewModel case 9); this list and the provider map must name
      // the same 25 classes.
      builder.put(MovieDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(PaymentHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(PlayStoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(PostNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(QualitySelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SeasonSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SendOtpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SessionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(SubscriptionsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(TvViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(TvWatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      builder.put(WatchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, value);
      return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory holding a fresh key map and a new ViewModelCBuilder; that
      // builder produces a ViewModel component each time a ViewModel is created.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }
  }

  // Needs both a SavedStateHandle and a ViewModelLifecycle; build() fails if either is missing.
  public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected at once with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both requirements are checked in turn; the first missing one throws IllegalStateException.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One instance per ViewModel creation; its providers are not memoized, so each get() builds a
  // new ViewModel, and all providers here read the same SavedStateHandle.
  public static final class ViewModelCImpl extends ViewModelComponent {
    Provider<ActiveSubscriptionsViewModel> activeSubscriptionsViewModelProvider;

    Provider<CategoryDetailViewModel> categoryDetailViewModelProvider;

    Provider<CheckOtpViewModel> checkOtpViewModelProvider;

    Provider<DeleteSessionViewModel> deleteSessionViewModelProvider;

    Provider<EpisodeSelectionViewModel> episodeSelectionViewModelProvider;

    Provider<FavoritesViewModel> favoritesViewModelProvider;

    Provider<GenreDetailViewModel> genreDetailViewModelProvider;

    Provider<GenresViewModel> genresViewModelProvider;

    Provider<MainViewModel> mainViewModelProvider;

    /**
     * Field named for MovieDetail but typed and built as ContentDetailViewModel.
     */
    Provider<ContentDetailViewModel> movieDetailViewModelProvider;

    Provider<PaymentHistoryViewModel> paymentHistoryViewModelProvider;

    Provider<PaymentViewModel> paymentViewModelProvider;

    Provider<PlayStoreViewModel> playStoreViewModelProvider;

    Provider<PostNameViewModel> postNameViewModelProvider;

    Provider<ProfileViewModel> profileViewModelProvider;

    Provider<QualitySelectionViewModel> qualitySelectionViewModelProvider;

    Provider<SearchViewModel> searchViewModelProvider;

    Provider<SeasonSelectionViewModel> seasonSelectionViewModelProvider;

    Provider<SendOtpViewModel> sendOtpViewModelProvider;

    Provider<SessionsViewModel> sessionsViewModelProvider;

    Provider<SplashViewModel> splashViewModelProvider;

    Provider<SubscriptionsViewModel> subscriptionsViewModelProvider;

    Provider<TvViewModel> tvViewModelProvider;

    Provider<TvWatchViewModel> tvWatchViewModelProvider;

    Provider<WatchViewModel> watchViewModelProvider;

    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle given to this component; ViewModels that take a SavedStateHandle all receive this
     * same one.
     */
    private final SavedStateHandle savedStateHandle;

    public ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Unlike the root, these are plain SwitchingProviders with no DoubleCheck, so each get()
      // builds a new ViewModel; ids 0 to 24 follow the alphabetical key order used in both maps.
      this.activeSubscriptionsViewModelProvider = new SwitchingProvider<ActiveSubscriptionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.categoryDetailViewModelProvider = new SwitchingProvider<CategoryDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.checkOtpViewModelProvider = new SwitchingProvider<CheckOtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.deleteSessionViewModelProvider = new SwitchingProvider<DeleteSessionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.episodeSelectionViewModelProvider = new SwitchingProvider<EpisodeSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.favoritesViewModelProvider = new SwitchingProvider<FavoritesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.genreDetailViewModelProvider = new SwitchingProvider<GenreDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.genresViewModelProvider = new SwitchingProvider<GenresViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.movieDetailViewModelProvider = new SwitchingProvider<ContentDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.paymentHistoryViewModelProvider = new SwitchingProvider<PaymentHistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.paymentViewModelProvider = new SwitchingProvider<PaymentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.playStoreViewModelProvider = new SwitchingProvider<PlayStoreViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.postNameViewModelProvider = new SwitchingProvider<PostNameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.profileViewModelProvider = new SwitchingProvider<ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.qualitySelectionViewModelProvider = new SwitchingProvider<QualitySelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.searchViewModelProvider = new SwitchingProvider<SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.seasonSelectionViewModelProvider = new SwitchingProvider<SeasonSelectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.sendOtpViewModelProvider = new SwitchingProvider<SendOtpViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.sessionsViewModelProvider = new SwitchingProvider<SessionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.subscriptionsViewModelProvider = new SwitchingProvider<SubscriptionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.tvViewModelProvider = new SwitchingProvider<TvViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.tvWatchViewModelProvider = new SwitchingProvider<TvWatchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.watchViewModelProvider = new SwitchingProvider<WatchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Pairs each class-name key with its provider; the map holds providers, not ViewModels, so
      // nothing is built until a provider's get() runs.
      MapBuilder builder = MapBuilder.newMapBuilder(25);
      builder.put(ActiveSubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, activeSubscriptionsViewModelProvider);
      builder.put(CategoryDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, categoryDetailViewModelProvider);
      builder.put(CheckOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, checkOtpViewModelProvider);
      builder.put(DeleteSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, deleteSessionViewModelProvider);
      builder.put(EpisodeSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, episodeSelectionViewModelProvider);
      builder.put(FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, favoritesViewModelProvider);
      builder.put(GenreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, genreDetailViewModelProvider);
      builder.put(GenresViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, genresViewModelProvider);
      builder.put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider);
      // The MovieDetail key resolves to the ContentDetailViewModel provider.
      builder.put(MovieDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, movieDetailViewModelProvider);
      builder.put(PaymentHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentHistoryViewModelProvider);
      builder.put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paymentViewModelProvider);
      builder.put(PlayStoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, playStoreViewModelProvider);
      builder.put(PostNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, postNameViewModelProvider);
      builder.put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider);
      builder.put(QualitySelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, qualitySelectionViewModelProvider);
      builder.put(SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider);
      builder.put(SeasonSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, seasonSelectionViewModelProvider);
      builder.put(SendOtpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sendOtpViewModelProvider);
      builder.put(SessionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sessionsViewModelProvider);
      builder.put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, splashViewModelProvider);
      builder.put(SubscriptionsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, subscriptionsViewModelProvider);
      builder.put(TvViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, tvViewModelProvider);
      builder.put(TvWatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, tvWatchViewModelProvider);
      builder.put(WatchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, watchViewModelProvider);
      return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // No assisted factories are registered, so every listed ViewModel is built through the
      // provider map above.
      return Collections.emptyMap();
    }

    /**
     * ViewModel provider selected by id; each get() reads the root's memoized use cases, so the
     * ViewModel is new but its use cases are shared.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked example: the first MainViewModel built triggers MainUseCases (15), which builds
        // the repository chain and ResourceProvider; a second MainViewModel gets a new object but
        // the same MainUseCases.
        switch (id) {
          case 0: // com.garvira.ActiveSubscriptionsViewModel 
          return (T) new ActiveSubscriptionsViewModel(singletonCImpl.provideActiveSubscriptionsUseCaseProvider.get());

          case 1: // com.garvira.CategoryDetailViewModel 
          // Takes the component's SavedStateHandle alongside the shared category use cases.
          return (T) new CategoryDetailViewModel(singletonCImpl.provideCategoryDetailUseCasesProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // com.garvira.CheckOtpViewModel 
          // Combines three app-wide singletons with this component's SavedStateHandle.
          return (T) new CheckOtpViewModel(singletonCImpl.provideAuthUseCasesProvider.get(), singletonCImpl.provideTokenUseCasesProvider.get(), singletonCImpl.provideResourceProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.garvira.DeleteSessionViewModel 
          return (T) new DeleteSessionViewModel(singletonCImpl.provideAuthUseCasesProvider.get(), singletonCImpl.provideTokenUseCasesProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.garvira.EpisodeSelectionViewModel 
          // Needs only the SavedStateHandle; building it creates no app-wide objects.
          return (T) new EpisodeSelectionViewModel(viewModelCImpl.savedStateHandle);

          case 5: // com.garvira.FavoritesViewModel 
          return (T) new FavoritesViewModel(singletonCImpl.provideFavoritesUseCaseProvider.get());

          case 6: // com.garvira.GenreDetailViewModel 
          return (T) new GenreDetailViewModel(singletonCImpl.provideGenreDetailUseCasesProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.garvira.GenresViewModel 
          return (T) new GenresViewModel(singletonCImpl.provideMainUseCasesProvider.get());

          case 8: // com.garvira.MainViewModel 
          return (T) new MainViewModel(singletonCImpl.provideMainUseCasesProvider.get(), singletonCImpl.provideResourceProvider.get(), viewModelCImpl.savedStateHandle);

          case 9: // com.garvira.ContentDetailViewModel 
          // Built from the one ContentDetailUseCases instance, including its fixed mappers.
          return (T) new ContentDetailViewModel(singletonCImpl.provideContentDetailUseCasesProvider.get(), viewModelCImpl.savedStateHandle);

          case 10: // com.garvira.PaymentHistoryViewModel 
          return (T) new PaymentHistoryViewModel(singletonCImpl.providePaymentHistoryUseCaseProvider.get());

          case 11: // com.garvira.PaymentViewModel 
          // Gets the shared ProfileUseCases, the same instance ProfileViewModel and
          // SplashViewModel receive.
          return (T) new PaymentViewModel(singletonCImpl.provideProfileUseCasesProvider.get(), singletonCImpl.provideResourceProvider.get());

          case 12: // com.garvira.PlayStoreViewModel 
          // Reuses the CategoryDetailUseCases instance that CategoryDetailViewModel receives.
          return (T) new PlayStoreViewModel(singletonCImpl.provideCategoryDetailUseCasesProvider.get());

          case 13: // com.garvira.PostNameViewModel 
          return (T) new PostNameViewModel(singletonCImpl.provideAuthUseCasesProvider.get(), singletonCImpl.provideResourceProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.garvira.ProfileViewModel 
          // Three singletons; TokenUseCases and NumberUseCases both read the same LocalUserManager
          // underneath.
          return (T) new ProfileViewModel(singletonCImpl.provideProfileUseCasesProvider.get(), singletonCImpl.provideTokenUseCasesProvider.get(), singletonCImpl.provideNumberUseCasesProvider.get());

          case 15: // com.garvira.QualitySelectionViewModel 
          // Needs only the SavedStateHandle; building it creates no app-wide objects.
          return (T) new QualitySelectionViewModel(viewModelCImpl.savedStateHandle);

          case 16: // com.garvira.SearchViewModel 
          return (T) new SearchViewModel(singletonCImpl.provideSearchUseCaseProvider.get(), singletonCImpl.provideResourceProvider.get());

          case 17: // com.garvira.SeasonSelectionViewModel 
          // Needs only the SavedStateHandle; building it creates no app-wide objects.
          return (T) new SeasonSelectionViewModel(viewModelCImpl.savedStateHandle);

          case 18: // com.garvira.SendOtpViewModel 
          return (T) new SendOtpViewModel(singletonCImpl.provideAuthUseCasesProvider.get(), singletonCImpl.provideNumberUseCasesProvider.get(), singletonCImpl.provideResourceProvider.get());

          case 19: // com.garvira.SessionsViewModel 
          return (T) new SessionsViewModel(singletonCImpl.provideSessionsUseCasesProvider.get());

          case 20: // com.garvira.SplashViewModel 
          // Receives the application Context directly from the module plus four singletons;
          // resolving CheckVersionUseCase on a fresh graph builds the repository, API and client.
          return (T) new SplashViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideCheckVersionUseCaseProvider.get(), singletonCImpl.provideTokenUseCasesProvider.get(), singletonCImpl.provideNumberUseCasesProvider.get(), singletonCImpl.provideProfileUseCasesProvider.get());

          case 21: // com.garvira.SubscriptionsViewModel 
          return (T) new SubscriptionsViewModel(singletonCImpl.provideSubscriptionsUseCasesProvider.get(), singletonCImpl.provideProfileUseCasesProvider.get());

          case 22: // com.garvira.TvViewModel 
          return (T) new TvViewModel(singletonCImpl.provideTvUseCasesProvider.get());

          case 23: // com.garvira.TvWatchViewModel 
          // Needs only the SavedStateHandle; building it creates no app-wide objects.
          return (T) new TvWatchViewModel(viewModelCImpl.savedStateHandle);

          case 24: // com.garvira.WatchViewModel 
          // Needs only the SavedStateHandle; building it creates no app-wide objects.
          return (T) new WatchViewModel(viewModelCImpl.savedStateHandle);

          // Reachable only for an id outside 0 to 24; the id is included in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Retained-activity component; it holds one memoized lifecycle object and creates activity
  // components under itself.
  public static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    public ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wrapped in DoubleCheck so getActivityRetainedLifecycle returns the same lifecycle object
      // for this component every time.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder; activities built from it share this retained component
      // and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through case 0 below; later calls return the cached
      // one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Provider with a single binding, id 0; any other id throws AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to Hilt's lifecycle module factory; the DoubleCheck wrapper makes this run
          // once per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component; it holds only the root reference and declares no bindings of its own.
  public static final class ServiceCImpl extends ServiceComponent {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    public ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
